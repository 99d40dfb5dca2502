package com.zt.commonlib.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.LiveData2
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
        if (showLoading) uiChange.showLoadingEvent.value = ""
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val handler = ActivityRegistry.get().errorHandler ?: DefaultErrorHandler()
            error(handler.handle(e))
        } finally {
            if (showLoading) uiChange.dismissLoadingEvent.value = ""
            complete()
        }
    }

    class UIChange {
        val toastEvent = LiveData2<String>()
        val errorMsgEvent = LiveData2<String>()
        val successMsgEvent = LiveData2<String>()

        /** Its value is the text of the loading dialog ("" for none). */
        val showLoadingEvent = LiveData2<String>()
        val dismissLoadingEvent = LiveData2<String>()

        /** A list load ended, with or without data: the screen stops its refresh. */
        val loadFinishedEvent = LiveData2<String>()

        /** A text the screen shows as the outcome of a request. */
        val result = LiveData2<String>()
        val messageEvent = LiveData2<EventMessage<*>>()
        val refreshEvent = LiveData2<String>()
        val dataLoadedEvent = LiveData2<String>()
        val openPageEvent = LiveData2<String>()
        val finishPageEvent = LiveData2<String>()
        val reloadEvent = LiveData2<String>()
    }
}
