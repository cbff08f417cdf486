/*
 * Base of the screens' view models: holds the queue of one-off UiEvents. offerUiEvent puts an
 * event in the queue; the screen reads them once each from uiEvents (see observeUiEventIn).
 */
package com.dravador.core.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel : ViewModel() {

    private val uiEventChannel = Channel<UiEvent>(Channel.UNLIMITED)

    /**
     * Each event goes to one collector only, and events offered while nobody collects are kept
     * until the screen collects again.
     */
    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    fun offerUiEvent(event: UiEvent) {
        uiEventChannel.trySend(event)
    }

    override fun onCleared() {
        super.onCleared()
        uiEventChannel.close()
    }
}
