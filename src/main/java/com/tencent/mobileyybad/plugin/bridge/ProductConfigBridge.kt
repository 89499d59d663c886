package com.tencent.mobileyybad.plugin.bridge

/**
 * 产品配置桥接接口。
 *
 * 通过 [apply] 写入配置快照，通过 [readback] 读取当前配置快照。
 */
interface ProductConfigBridge {

    /**
     * 写入 Map 快照。
     *
     * 已知 key 见 [ProductConfigKeys]。
     */
    fun apply(snapshot: Map<String, Any>)

    /**
     * 读取当前配置快照（作为 key -> value Map）。
     *
     * 默认返回空 Map。
     */
    fun readback(): Map<String, Any> = emptyMap()

}
