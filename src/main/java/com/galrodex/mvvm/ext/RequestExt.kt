/*
 * Runs a server call in viewModelScope and reports its outcome either to a ResultState LiveData or
 * to success and error callbacks. Every public entry point ends in the callback-based runRequest;
 * the LiveData form wraps it with callbacks that set Success or Error on the LiveData. Loading
 * comes first, and only when a LiveData is given and the dialog flag is true. After that, at most
 * one of the two callbacks runs. Values are set directly rather than posted because viewModelScope
 * runs on the main dispatcher.
 */
package com.galrodex.mvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.BaseResponse
import com.galrodex.mvvm.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Default text carried by the Loading state when a caller gives no message.
 */
private const val DEFAULT_LOADING_MESSAGE = "请求网络中..."

/**
 * Runs [block] in viewModelScope and posts to [resultState]: Loading first when [isShowDialog],
 * then Success with the reply's data when the reply counts as success, otherwise Error with an
 * AppException carrying the reply's code, message and reason (or the thrown exception).
 */
private fun <T> BaseViewModel.runRequest(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean,
    loadingMessage: String,
    requestTag: String? = null
): Job = runRequest(block, {
    // A successful reply becomes a Success state holding the reply's data.
    resultState.value = ResultState.onAppSuccess(it)
}, {
    // A failed reply or a thrown exception becomes an Error state holding the AppException.
    resultState.value = ResultState.onAppError(it)
}, isShowDialog, loadingMessage, resultState, requestTag)

/**
 * Core runner. The callback forms reach it with the dialog flag false and no LiveData, so they
 * never emit Loading.
 */
private fun <T> BaseViewModel.runRequest(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE,
    resultState: MutableLiveData<ResultState<T>>? = null,
    requestTag: String? = null
): Job = viewModelScope.launch {
    // Both conditions are needed: for example, request(block, live, true) posts Loading, while
    // launchRequestWithCallbacks never can.
    if (isShowDialog) {
        resultState?.value = ResultState.onAppLoading(loadingMessage)
    }
    // Only block() is guarded. Anything thrown by isSuccess(), getResponseData() or the callbacks
    // leaves the coroutine unconverted.
    val response = try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the job ends as cancelled, for example when the view model
        // is cleared, and no Error is reported for it.
        throw e
    } catch (e: Throwable) {
        // The exception type picks the code: an IOException gives CODE_NETWORK_ERROR (1002), and
        // an HttpException gives its HTTP status. Any request tag is attached.
        onError(AppException.fromThrowable(e, requestTag))
        // There is no reply to inspect, so the rest of the coroutine is skipped.
        return@launch
    }
    // A reply that arrives normally can still be a backend failure; that failure is decided by the
    // reply itself.
    if (response.isSuccess()) {
        onSuccess(response.getResponseData())
    } else {
        // Code, message and reason are taken from the reply; the reason goes into both errorLog
        // and errorReason.
        onError(AppException.fromResponse(response, requestTag))
    }
}

/** Posts the request's states to [resultState]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(block, resultState, isShowDialog, loadingMessage)

/** request() for callers that name the call `service`. */
fun <T> BaseViewModel.request(
    service: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false
): Job = runRequest(service, resultState, isShowDialog, DEFAULT_LOADING_MESSAGE)

/**
 * Same behaviour as request(), under another name and with different parameter names.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> BaseResponse<T>,
    result: MutableLiveData<ResultState<T>>,
    showDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(block, result, showDialog, loadingMessage)

/**
 * Alias of request() with identical parameters.
 */
fun <T> BaseViewModel.launchGo(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(block, resultState, isShowDialog, loadingMessage)

/**
 * Alias of request() with identical parameters.
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(block, resultState, isShowDialog, loadingMessage)

/**
 * Alias of request(); the call is passed as `request`.
 */
fun <T> BaseViewModel.executeRequest(
    request: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(request, resultState, isShowDialog, loadingMessage)

/**
 * Alias of request() with identical parameters.
 */
fun <T> BaseViewModel.requestResult(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = runRequest(block, resultState, isShowDialog, loadingMessage)

/**
 * Like launchRequest; a failure's AppException carries [requestTag] so the screen can tell which
 * request failed.
 */
fun <T> BaseViewModel.launchRequestWithTag(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE,
    requestTag: String? = null
): Job = runRequest(block, resultState, isShowDialog, loadingMessage, requestTag)

/** Runs [block] and hands the reply's data or the AppException to the callbacks. */
fun <T> BaseViewModel.launchRequestWithCallbacks(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
): Job = runRequest(block, onSuccess, onError)

/**
 * Despite the name, this makes one call and uses callbacks, exactly like
 * launchRequestWithCallbacks.
 */
fun <T> BaseViewModel.launchFlow(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
): Job = runRequest(block, onSuccess, onError)
