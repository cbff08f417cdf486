/*
 * Starts broadcasting once permissions allow. A co-host accepts its pending host invitation and
 * switches role, while a main host first makes sure chat is active. Each path raises a loading
 * indicator and turns failures into error output.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import timber.log.Timber

internal suspend fun LiveShowViewModel.startStreaming(
    isCoHost: Boolean,
    liveStreamHandler: LiveStreamHandler,
    sendProgressUpdate: Boolean
) {
    if (permissionsGranted) {
        if (isCoHost) {
            try {
                offerUiEvent(UiEvent.Loading())
                // Uses only the first invitation. A missing use case or invitation gives a null
                // id, which requireNotNull turns into an exception caught below; an empty list
                // makes first() throw.
                val inviteId = liveStreamChatUseCase?.hostInvitations?.value?.first()?.userId
                liveStreamRepository.acceptInvite(
                    showId = getShowId(),
                    invitationId = requireNotNull(inviteId)
                )
                switchRole()
                offerUiEvent(UiEvent.Loading(false))
            } catch (e: Exception) {
                // Loading is cleared before the error is shown, so the indicator never stays up
                // behind it.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        e.toDravadorException().toUiErrorData()
                    )
                )
            }
        } else {
            Timber.d("onStartStreaming2")
            if (liveStreamChatUseCase!!.liveChatHandler.isActive()) {
                Timber.d("onStartStreaming3")
                startStream(liveStreamHandler, sendProgressUpdate)
            } else {
                Timber.d("onStartStreaming4")
                offerUiEvent(UiEvent.Loading(true))
                try {
                    liveStreamChatUseCase!!.setupChatForViewerCount()
                    startStream(liveStreamHandler, sendProgressUpdate)
                    offerUiEvent(UiEvent.Loading(false))

                } catch (e: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    setErrorState(showErrorMessage(), errorKey)
                }
            }
        }
    } else {
        // Keeps the current state and every argument so the same start can be retried once
        // permission is granted.
        _uiData.value = LiveShowViewModel.UiState.ShowPermissionsDialog(
            _uiData.value, true, liveStreamHandler, sendProgressUpdate, isCoHost
        )
    }
}
