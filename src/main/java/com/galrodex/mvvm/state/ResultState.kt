package com.galrodex.mvvm.state

import com.galrodex.mvvm.network.AppException

/**
 * The state of one request as posted to its LiveData.
 * A request posts Loading (only when it shows a dialog), then Success or Error.
 */
sealed class ResultState<out T> {

    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
        fun <T> success(data: T): ResultState<T> = Success(data)
        fun <T> failure(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
