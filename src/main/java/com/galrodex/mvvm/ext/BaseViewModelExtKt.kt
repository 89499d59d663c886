package com.galrodex.mvvm.ext

import androidx.fragment.app.Fragment
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.state.ResultState

/**
 * Entry point for callers that reach the state helpers through this class name.
 */
object BaseViewModelExtKt {
    fun <T> parseState(
        fragment: Fragment,
        state: ResultState<T>,
        onSuccess: (T) -> Unit,
        onError: ((AppException) -> Unit)? = null
    ) = fragment.parseState(state, onSuccess, onError)
}
