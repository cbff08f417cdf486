/*
 * Cancels the show's first pending co-host invitation through the repository, wrapping the work in
 * a loading state and hiding the cancel-invite view when it succeeds.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.event_tracking.Event
import kotlinx.coroutines.flow.update

suspend fun LiveShowViewModel.runCancelInvite() {
    try {
        trackClick(
            argsType = "button",
            argsName = "cancel_invite",
            screenObject = Event.getScreenObject("popup", "invite_sent")
        )
        offerUiEvent(UiEvent.Loading())
        val id = liveStreamChatUseCase?.hostInvitations?.value?.firstOrNull()?.userId
        // Throws IllegalArgumentException when no invitation is pending, and the catch below turns
        // that into an error event.
        requireNotNull(id)
        liveStreamChatUseCase?.inviteCanceled = true
        liveStreamRepository.cancelInvite(showId, id)
        _uiVisibility.update {
            it?.copy(isCancelInviteViewVisible = false)
        }
        offerUiEvent(UiEvent.Loading(false))
    } catch (throwable: Exception) {
        // Rolls back the canceled flag set before the network call, so a failed cancel leaves the
        // invite marked as active.
        liveStreamChatUseCase?.inviteCanceled = false
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(
            UiEvent.Error(throwable.toDravadorException().toUiErrorData())
        )
    }
}
