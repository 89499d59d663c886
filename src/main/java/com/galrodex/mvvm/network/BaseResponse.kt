package com.galrodex.mvvm.network

/**
 * Base of the server's reply envelope.
 * Subclasses map their own JSON fields onto these calls; request() reads the code only when
 * isSuccess() is false, so side effects placed in getResponseCode() run once per failed reply.
 */
abstract class BaseResponse<out T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseReason(): String

    /** Property form of isSuccess(), as some callers read it. */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = isSuccess()

    /** Property form of getResponseData(), as some callers read it. */
    @get:JvmName("responseDataValue")
    val responseData: T
        get() = getResponseData()
}
