package com.tencent.mobileyybad.plugin.bridge

/**
 * 广告错误信息 Map 的 key。
 */
object AdErrorKeys {
    /**
     * The host and the plugin both look these up by string, so changing a value breaks the other
     * side silently.
     */
    const val ERROR_CODE = "errorCode"
    const val ERROR_MSG = "errorMsg"
    const val SUB_ERROR_CODE = "subErrorCode"
}
