/*
 * Lets the host supply ad data itself. loadAD returns whether it took the request, and a request
 * it takes is finished through LoadADCallback, with ad data or an error code.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * 自定义广告数据生成器桥接接口
 *
 * 通过 GlobalSettingBridge.setCustomAdDataGenerator 挂载。
 */
interface CustomAdDataGeneratorBridge {

    /**
     * 由插件调用，用于获取广告数据。
     *
     * @return 是否已处理本次请求
     */
    fun loadAD(
        posId: String,
        params: Map<String, String>,
        callback: LoadADCallback
    ): Boolean

    /**
     * 广告数据加载结果回调
     */
    interface LoadADCallback {
        fun onADLoadSucc(adData: String)
        fun onADLoadErr(errorCode: Int)
    }
}
