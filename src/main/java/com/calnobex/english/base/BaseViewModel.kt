/*
 * Makes each view model a coroutine scope on the main thread whose jobs end when the model is
 * cleared. Launches that pass handler report their failures through messageLiveData.
 */
package com.calnobex.english.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), CoroutineScope by MainScope() {

    val messageLiveData by lazy { MutableLiveData<String>() }

    // A failed call posts its message instead of crashing the app.
    val handler = CoroutineExceptionHandler { _, e -> messageLiveData.postValue(e.message) }

    /**
     * Cancelling the MainScope stops every launched job, so none posts after the model is cleared.
     */
    override fun onCleared() = cancel()
}
