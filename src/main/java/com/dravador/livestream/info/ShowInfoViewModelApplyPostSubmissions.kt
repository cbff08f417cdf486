/*
 * Saves the show settings with post submissions toggled, then reports the new settings to the view
 * model as a system input.
 */
package com.dravador.livestream.info

import com.dravador.events.AppEvent
import com.dravador.livestream.info.ShowInfoBottomSheet.PageInfo.PageMode
import com.dravador.livestream.info.ShowInfoViewModel.Input.SystemInput
import com.dravador.livestream.info.ShowInfoViewModel.UiState

internal suspend fun ShowInfoViewModel.applyPostSubmissions(
    state: UiState,
    isChecked: Boolean
) {
    // A failed save is swallowed here and skips every later step. The app-wide settings event is
    // published only in HostPreShow mode.
    runCatching {
        val settings = state.settings.copy(isPostSubmissionsEnabled = isChecked)
        liveStreamRepository.updateShowSettings(state.pageInfo.showId, settings)
        if (state.pageInfo.mode == PageMode.HostPreShow) {
            appEventBus.publish(
                AppEvent.ShowsEvent.ShowSettingsUpdated(settings)
            )
        }

        systemInput(SystemInput.ShowSettingsUpdated(settings))
    }
}
