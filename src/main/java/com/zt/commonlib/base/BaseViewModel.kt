/*
 * Requests run in viewModelScope, so they are cancelled when the view model is cleared. The screen
 * learns of loading and results by observing the MutableLiveData in UIChange, which BaseActivity
 * turns into toasts and dialogs. Failures pass through the error handler held by ActivityRegistry,
 * or through a new DefaultErrorHandler when none is set.
 */
package com.zt.commonlib.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import registry.ActivityRegistry
import result.DeleteResult

/**
 * The base of every view model: runs requests and tells its screen what to show through [uiChange].
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    /** The events a screen observes: texts to show, loading state, page state. */
    val uiChange = UIChange()

    /**
     * Runs [block] on the main thread. Any failure is turned into a [DeleteResult] by the
     * configured error handler and handed to [error]; [complete] runs after either. With
     * [showLoading] the screen shows its loading dialog meanwhile.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend (DeleteResult) -> Unit,
        complete: suspend () -> Unit = {},
        showLoading: Boolean
    ): Job = viewModelScope.launch {
        // Setting value needs the main thread. viewModelScope dispatches on the main thread, so
        // this line and all the callbacks run there.
        if (showLoading) uiChange.showLoadingEvent.value = ""
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val handler = ActivityRegistry.get().errorHandler ?: DefaultErrorHandler()
            error(handler.handle(e))
        } finally {
            // Runs on success, failure and cancellation alike, so a shown loading dialog is always
            // asked to close.
            if (showLoading) uiChange.dismissLoadingEvent.value = ""
            complete()
        }
    }

    class UIChange {
        val toastEvent = MutableLiveData<String>()
        val errorMsgEvent = MutableLiveData<String>()
        val successMsgEvent = MutableLiveData<String>()

        /** Its value is the text of the loading dialog ("" for none). */
        val showLoadingEvent = MutableLiveData<String>()
        /**
         * Only the change counts: each setValue, even of the same "", reaches the observers.
         */
        val dismissLoadingEvent = MutableLiveData<String>()

        /** A list load ended, with or without data: the screen stops its refresh. */
        val loadFinishedEvent = MutableLiveData<String>()

        /** A text the screen shows as the outcome of a request. */
        val result = MutableLiveData<String>()
        val messageEvent = MutableLiveData<EventMessage<*>>()
        val refreshEvent = MutableLiveData<String>()
        val dataLoadedEvent = MutableLiveData<String>()
        val openPageEvent = MutableLiveData<String>()
        val finishPageEvent = MutableLiveData<String>()
        val reloadEvent = MutableLiveData<String>()
    }
}
