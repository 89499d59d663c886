package com.galrodex.mvvm.network

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException

/**
 * The error a request hands to the screen.
 * For a backend failure errCode is the body code, errorMsg its message and errorReason (also kept
 * in errorLog) its reason; for a thrown exception errorLog holds the exception's own message.
 */
class AppException(
    val errCode: Int,
    errorMsg: String?,
    val errorLog: String? = null,
    val errorReason: String? = null,
    val throwable: Throwable? = null,
    /** The tag handed to launchRequestWithTag, null for other requests. */
    val requestTag: String? = null
) : Exception(errorMsg ?: "", throwable) {

    val errorMsg: String = errorMsg ?: ""

    companion object {
        const val CODE_UNKNOWN = 1000
        const val CODE_PARSE_ERROR = 1001
        const val CODE_NETWORK_ERROR = 1002

        /** Turns a failed reply into the exception the screens read. */
        fun fromResponse(response: BaseResponse<*>, requestTag: String? = null): AppException {
            val reason = response.getResponseReason()
            return AppException(
                response.getResponseCode(), response.getResponseMsg(), reason, reason,
                requestTag = requestTag
            )
        }

        /** Turns a thrown exception (network, HTTP status, JSON) into an AppException. */
        fun fromThrowable(e: Throwable, requestTag: String? = null): AppException {
            if (e is AppException) {
                return if (requestTag == null) e else AppException(
                    e.errCode, e.errorMsg, e.errorLog, e.errorReason, e.throwable, requestTag
                )
            }
            val (code, msg) = when (e) {
                is HttpException -> e.code() to "网络错误(${e.code()})，请稍后重试"
                is JsonParseException -> CODE_PARSE_ERROR to "解析错误，请稍后再试"
                is IOException -> CODE_NETWORK_ERROR to "网络连接错误，请稍后重试"
                else -> CODE_UNKNOWN to "请求失败，请稍后再试"
            }
            return AppException(code, msg, e.message, null, e, requestTag)
        }
    }
}
