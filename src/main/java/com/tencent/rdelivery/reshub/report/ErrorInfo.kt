package com.tencent.rdelivery.reshub.report

internal class ErrorInfo {

    var errorCode: Int = 0

    var exception: Throwable? = null

    var extraMessage: String? = null

    var subErrorCode: Int? = null

    /**
     * Only errorCode 0 counts as success; any other value, negative included, means failure.
     */
    val isResLoadSuccess: Boolean
        get() = errorCode == 0

    /**
     * The extra message, else the exception's message, else "".
     */
    fun errorMessage(): String = extraMessage ?: exception?.message ?: ""

}
