package com.tencent.mobileyybad.plugin.bridge

/**
 * GlobalSetting 工厂桥接接口
 *
 * 用于在不同 ClassLoader 之间传递 GlobalSetting 实例。
 */
interface GlobalSettingFactoryBridge {

    /**
     * Callers on the other ClassLoader hold only the GlobalSettingBridge type, not the
     * implementing class.
     */
    fun create(): GlobalSettingBridge
}
