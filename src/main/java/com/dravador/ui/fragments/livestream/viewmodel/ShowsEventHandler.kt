/*
 * Turns show events into LiveShowViewModel updates: a live-show follow becomes a viewer follow
 * message, and a settings update refreshes two show toggles.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.events.AppEvent

class ShowsEventHandler(private val viewModel: LiveShowViewModel) {

    fun handle(event: AppEvent.ShowsEvent) {
        // Show events of any other kind reach the empty else branch and change nothing.
        when (event) {
            is AppEvent.ShowsEvent.LiveShowUserFollow -> {
                viewModel.sendViewerFollowMessage(event.followedUser)
            }
            is AppEvent.ShowsEvent.ShowSettingsUpdated -> {
                viewModel.updateIsPostSubmissionsEnabled(
                    event.showSettings.isPostSubmissionsEnabled)

                viewModel.updateIsGuestListingSlideShowEnabled(
                    event.showSettings.isGuestListingSlideShowEnabled)
            }
            else -> {}
        }
    }
}
