/*
 * Reports the outcome of a click as a success or failure result map.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * 点击回调桥接接口
 */
interface ClickCallbackBridge {
    fun onSuccess(resultMap: Map<String, Any>)

    fun onFail(resultMap: Map<String, Any>)
}
