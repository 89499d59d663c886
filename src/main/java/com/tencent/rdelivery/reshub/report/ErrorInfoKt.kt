/*
 * Adapts ErrorInfo to IResLoadError and keeps one shared success ErrorInfo (code 0), plus its
 * adapter, both returned by the getters.
 */
package com.tencent.rdelivery.reshub.report

import com.tencent.rdelivery.reshub.api.IResLoadError

internal fun ErrorInfo.toLoadError(): IResLoadError {
    return object : IResLoadError {
        override fun code(): Int = errorCode
        override fun subErrorCode(): Int? = subErrorCode
        override fun message(): String = errorMessage()
        override fun exception(): Throwable? = exception
    }
}

internal fun getErrorInfo() = errorInfo

internal fun getLoadError() = loadError
private val errorInfo = ErrorInfo().apply { errorCode = 0 }

/**
 * The adapter reads errorInfo on each call, so changes to it show through.
 */
private val loadError = errorInfo.toLoadError()
