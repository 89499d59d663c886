/*
 * Turns a ResultState that a screen observes back into that screen's callbacks. Every public form
 * goes through Fragment.dispatch or Activity.dispatch. Each one checks whether the screen is a
 * BaseVmFragment or BaseVmActivity so it can show or hide the loading dialog, then hands the state
 * to dispatchState. For any other screen the loading actions do nothing, but the callbacks still
 * run. Without an error callback, an Error only dismisses the dialog.
 */
package com.galrodex.mvvm.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.galrodex.mvvm.base.activity.BaseVmActivity
import com.galrodex.mvvm.base.fragment.BaseVmFragment
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.state.ResultState

/**
 * Turns a ResultState back into the screen's callbacks. Loading shows the owner's loading dialog
 * (base screens only), Success and Error dismiss it before calling back.
 */
private fun <T> dispatchState(
    state: ResultState<T>,
    showLoading: (String) -> Unit,
    dismissLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    // Only these three states are handled; any other ResultState value does nothing.
    when (state) {
        is ResultState.Loading -> {
            // The message is the one runRequest put into the Loading state.
            showLoading(state.loadingMessage)
            // The optional loading callback runs after the dialog has been asked to show.
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            // The dialog is dismissed before onSuccess runs, so it is already gone inside the
            // callback.
            dismissLoading()
            onSuccess(state.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            // With no error callback, the AppException is dropped.
            onError?.invoke(state.error)
        }
    }
}

/**
 * Fragment counterpart; every Fragment form below ends here.
 */
private fun <T> Fragment.dispatch(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)? = null
) {
    // A plain Fragment casts to null, which turns the loading lambdas into no-ops.
    val owner = this as? BaseVmFragment<*>
    dispatchState(state, { owner?.showLoading(it) }, { owner?.dismissLoading() }, onSuccess, onError, onLoading)
}

/**
 * Activity counterpart, used by the Activity forms.
 */
private fun <T> Activity.dispatch(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)? = null
) {
    // A plain Activity casts to null, so no loading dialog is shown or dismissed.
    val owner = this as? BaseVmActivity<*>
    dispatchState(state, { owner?.showLoading(it) }, { owner?.dismissLoading() }, onSuccess, onError, onLoading)
}

/** Success first; the error and loading callbacks may be left out. */
fun <T> Fragment.parseState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(state, onSuccess, onError, onLoading)

/** Success-only form, so the success callback can be written as a trailing lambda. */
fun <T> Fragment.parseState(state: ResultState<T>, onSuccess: (T) -> Unit) =
    dispatch(state, onSuccess, null)

/**
 * Activity form of parseState, including the optional loading callback.
 */
fun <T> Activity.parseState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(state, onSuccess, onError, onLoading)

/** parseState with the screen passed as the first argument. */
fun <T> parseState(
    fragment: Fragment,
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = fragment.dispatch(state, onSuccess, onError)

/**
 * Alias of parseState without a loading callback.
 */
fun <T> Fragment.paresState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/**
 * Alias of parseState without a loading callback.
 */
fun <T> Fragment.handleState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/**
 * Alias of parseState without a loading callback.
 */
fun <T> Fragment.handleResult(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/**
 * Activity alias without a loading callback.
 */
fun <T> Activity.handleResult(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/**
 * Alias of parseState without a loading callback.
 */
fun <T> Fragment.handleResultState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/**
 * Activity alias without a loading callback.
 */
fun <T> Activity.handleResultState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(state, onSuccess, onError)

/** Success-only form, so the success callback can be written as a trailing lambda. */
fun <T> Activity.handleResultState(state: ResultState<T>, onSuccess: (T) -> Unit) =
    dispatch(state, onSuccess, null)

/**
 * Alias of parseState; only the parameter names differ.
 */
fun <T> Fragment.withData(
    state: ResultState<T>,
    success: (T) -> Unit,
    error: ((AppException) -> Unit)? = null
) = dispatch(state, success, error)
