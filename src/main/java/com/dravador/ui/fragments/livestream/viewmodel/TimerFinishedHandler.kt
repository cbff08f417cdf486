/*
 * When a pre-show timer ends, makes sure chat is connected, then moves the UI to the scheduled
 * pre-show state for the host or the viewer.
 */
package com.dravador.ui.fragments.livestream.viewmodel

internal suspend fun LiveShowViewModel.handleTimerFinished(
    prevValue: LiveShowViewModel.UiState
) {
    connectToChatIfNotConnected()
    _uiData.value = if (isHost()) {
        // The flag is true only when the previous state was the matching waiting state.
        LiveShowViewModel.UiState.PreShowScheduledHost(
            prevValue is LiveShowViewModel.UiState.PreShowWaitingHost
        )
    } else {
        LiveShowViewModel.UiState.PreShowScheduledViewer(
            prevValue is LiveShowViewModel.UiState.PreShowWaitingViewer
        )
    }
}
