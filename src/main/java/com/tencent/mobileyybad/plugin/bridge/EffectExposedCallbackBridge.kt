package com.tencent.mobileyybad.plugin.bridge

/**
 * 效果曝光回调桥接接口。
 */
interface EffectExposedCallbackBridge {

    /**
     * 效果曝光成功
     */
    fun onSuccess()

    /**
     * 效果曝光失败
     * @param code 错误码
     */
    fun onFail(code: Int)
}
