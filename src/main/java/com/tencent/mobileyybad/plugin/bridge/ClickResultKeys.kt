package com.tencent.mobileyybad.plugin.bridge

/**
 * clickCallback 的 success/fail 回调返回的 map keys。
 */
object ClickResultKeys {
    /**
     * The same three keys are used in success and failure maps.
     */
    const val CODE = "code"
    const val MESSAGE = "message"
    const val FINISH_ACTION_NODE_VALUE = "finishActionNodeValue"
}
