package com.tencent.rdelivery.reshub.api

/**
 * 单个资源加载回调。
 */
interface IResCallback {
    /**
     * 加载结束。result 在失败时也可能带本地已有的资源。
     */
    fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError)

    /**
     * 下载进度，0 到 1。
     */
    fun onProgress(progress: Float)
}
