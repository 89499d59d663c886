package com.galrodex.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models.
 * Requests run in viewModelScope through the request extensions in com.galrodex.mvvm.ext and
 * report loading, success and failure through the ResultState LiveData they are given.
 */
open class BaseViewModel : ViewModel()
