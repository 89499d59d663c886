package com.tencent.rdelivery.reshub.api

/**
 * 批量资源加载回调。
 */
interface IBatchCallback {
    /**
     * 全部资源加载结束：成功的资源与失败的错误分别按资源 id 给出。
     */
    fun onComplete(isAllSuccess: Boolean, resMap: Map<String, IRes>, errorMap: Map<String, IResLoadError>)
}
