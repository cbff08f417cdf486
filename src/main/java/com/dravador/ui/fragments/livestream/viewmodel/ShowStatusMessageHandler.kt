/*
 * Reacts to show-status messages from the channel by changing the live-show UI state. When the
 * show goes live, viewers switch to the viewer state and hosts still in pre-show switch to a
 * rejoin state. Completion or admin moderation clears auction data and shows an ended or error
 * state, and every other status is ignored.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.isHostPreShow

import timber.log.Timber

internal fun LiveShowViewModel.handleShowStatusMessage(message: ChannelAttribute.ShowStatusMessage?) {
    message ?: return
    Timber.d("status message $message")
    when (message.data.status) {
        ChannelAttribute.ShowStatusType.IN_PROGRESS -> {
            when {
                isViewer -> {
                    _uiData.value = LiveShowViewModel.UiState.LiveShowViewer
                    // The cover shot is only requested for viewers when the show isn't silent.
                    if (!isSilentShow) offerUiEvent(LiveShowViewModel.UiEvent.ShowCoverShot(false))
                }
                // Hosts already past pre-show are left unchanged, so a repeated IN_PROGRESS
                // message doesn't move them back to a rejoin state.
                _uiData.value.isHostPreShow() -> _uiData.value = if (isCoHost) LiveShowViewModel.UiState.RejoinCoHost else LiveShowViewModel.UiState.RejoinHost
            }
        }
        ChannelAttribute.ShowStatusType.COMPLETED -> {
            // The user is marked disconnected before release() and the auction cleanup run. Hosts
            // get the ended text and everyone else gets the over text.
            isUserDisconnected = true
            release()
            cleanupAuctionData()
            val message = if (isHost) StringResOnly(R.string.posh_show_ended) else StringResOnly(R.string.posh_show_over)
            _uiData.value = LiveShowViewModel.UiState.LiveShowEnded(message, showId, false)
        }
        ChannelAttribute.ShowStatusType.ADMIN_MODERATED -> {
            cleanupAuctionData()
            // Unlike COMPLETED, this path neither calls release() nor sets isUserDisconnected.
            setErrorState(StringResOnly(R.string.dravador_admin_ended_show), "admin_ended")
        }
        else -> {}
    }
}
