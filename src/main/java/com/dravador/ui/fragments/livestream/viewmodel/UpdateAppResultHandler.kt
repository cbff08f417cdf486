/*
 * Handles the update-app popup: the positive button launches the upgrade flow, and any other
 * interaction checks for a co-host invite.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.coHost.GeneralPopupInteraction
import kotlinx.coroutines.delay

internal suspend fun LiveShowViewModel.handleUpdateAppResult(
    interaction: GeneralPopupInteraction
) {
    when (interaction) {
        GeneralPopupInteraction.ButtonPositive -> {
            delay(500)
            offerUiEvent(LiveShowViewModel.UiEvent.LaunchUpgradeApp)
        }
        else -> {
            // Does nothing when liveStreamChatUseCase is null.
            liveStreamChatUseCase?.checkForCoHostInvite()
        }
    }
}
