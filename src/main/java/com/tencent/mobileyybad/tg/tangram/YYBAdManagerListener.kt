/*
 * Reports the result of initialisation as success or an integer error code.
 */
package com.tencent.mobileyybad.tg.tangram

/**
 * [YYBAdManager.init] 的结果回调（主线程）。
 */
interface YYBAdManagerListener {
    fun onSuccess()

    fun onError(errCode: Int)
}
