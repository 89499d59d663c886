package com.zx.sdk

/**
 * SDK初始化回调接口
 */
interface ZxInitListener {
    /**
     * 初始化成功
     */
    fun onSuccess()

    /**
     * 初始化失败
     *
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    fun onError(errorCode: Int, errorMsg: String)
}
