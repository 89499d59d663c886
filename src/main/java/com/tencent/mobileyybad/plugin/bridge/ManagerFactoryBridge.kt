package com.tencent.mobileyybad.plugin.bridge

/**
 * Manager 工厂桥接接口
 *
 * 用于在不同 ClassLoader 之间传递 Manager 实例。
 */
interface ManagerFactoryBridge {

    /**
     * Callers across ClassLoaders hold only the ManagerBridge interface, not the implementation.
     */
    fun create(): ManagerBridge
}
