/*
 * Carries the outcome of an ad click to ClickCallback, with code matching CODE_SUCCESS or
 * CODE_FAIL.
 */
package com.tencent.mobileyybad.tg.tangram.action

class YYBAdClickResult(
    val code: Int,
    /**
     * 完成的动态化交互节点信息
     */
    val finishActionNodeValue: Int,
    val message: String
) {
    companion object {
        const val CODE_SUCCESS = 1

        const val CODE_FAIL = 2
    }

    override fun toString(): String {
        return "YYBAdClickResult(code=$code, message=$message)"
    }
}
