/*
 * Saves the show settings with the guest listing slide show flag changed, then feeds the new
 * settings back into the view model as a system input.
 */
package com.dravador.livestream.info

import com.dravador.events.AppEvent
import com.dravador.livestream.info.ShowInfoBottomSheet.PageInfo.PageMode
import com.dravador.livestream.info.ShowInfoViewModel.Input.SystemInput
import com.dravador.livestream.info.ShowInfoViewModel.UiState

internal suspend fun ShowInfoViewModel.applyFeaturedListingSlideShow(
    state: UiState,
    isChecked: Boolean
) {
    // If the repository call throws, runCatching drops the error, and neither the event nor the
    // system input is sent. Only HostPreShow also publishes on the app event bus.
    runCatching {
        val settings = state.settings.copy(isGuestListingSlideShowEnabled = isChecked)
        liveStreamRepository.updateShowSettings(state.pageInfo.showId, settings)
        if (state.pageInfo.mode == PageMode.HostPreShow) {
            appEventBus.publish(
                AppEvent.ShowsEvent.ShowSettingsUpdated(settings)
            )
        }

        systemInput(SystemInput.ShowSettingsUpdated(settings))
    }
}
