/*
 * One-off events that a view model sends to its screen: show or hide the blocking loader, show an
 * error, show an auto-hiding message. Screens define their own events by implementing UiEvent;
 * handleDefaults in utils.view handles the shared ones. observeUiEventIn collects a flow of such
 * events while the given lifecycle is at least started.
 */
package com.dravador.core.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

interface UiEvent {

    /**
     * Shows the blocking loader with [message] when [isLoading] is true, hides it otherwise.
     */
    data class Loading(
        val isLoading: Boolean = true,
        val message: Format = StringResOnly(com.dravador.resources.R.string.loading)
    ) : UiEvent {
        val show: Boolean get() = isLoading
        val format: Format get() = message
    }

    /**
     * An error to present; [listener] runs when the user dismisses it.
     */
    data class Error(
        val errorData: BaseErrorData,
        val listener: () -> Unit = {}
    ) : UiEvent

    data class AutoHideMessage(val format: Format) : UiEvent
}

/**
 * Collects the events while [owner] is started; events sent while it is stopped wait in the view
 * model's buffer and are delivered on the next start.
 */
fun <T> Flow<T>.observeUiEventIn(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect()
        }
    }
