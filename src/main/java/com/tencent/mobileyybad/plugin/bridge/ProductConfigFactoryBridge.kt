package com.tencent.mobileyybad.plugin.bridge

/**
 * [ProductConfigBridge] 的工厂接口。
 */
interface ProductConfigFactoryBridge {

    /** 创建一个新的 [ProductConfigBridge] 实例。 */
    fun create(): ProductConfigBridge

}
