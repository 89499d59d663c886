/*
 * Pairs a numeric error code with a message and defines negative code constants for SDK-level
 * failures; toString renders both fields for logging.
 */
package com.zx.sdk

/**
 * 广盟SDK广告错误信息
 *
 * 封装广告加载、展示过程中的错误信息，包括错误码和错误消息。
 */
class ZxAdError(
    /** 错误码 */
    val errorCode: Int,
    /** 错误消息描述 */
    val errorMsg: String
) {
    override fun toString(): String {
        return "ZxAdError(errorCode=$errorCode, errorMsg='$errorMsg')"
    }

    /**
     * The six constants are distinct and run from -1 down to -6.
     */
    companion object {
        /** SDK未初始化 */
        const val CODE_SDK_NOT_INIT = -1
        /** 无广告填充 */
        const val CODE_NO_AD = -2
        /** 广告加载失败 */
        const val CODE_LOAD_FAILED = -3
        /** 广告已过期 */
        const val CODE_AD_EXPIRED = -4
        /** 广告已被展示 */
        const val CODE_AD_SHOWN = -5
        /** 广告展示失败 */
        const val CODE_SHOW_FAILED = -6
    }
}
