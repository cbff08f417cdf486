/*
 * Opens a user sheet when the creator of a featured listing is tapped. It picks host, co-host or
 * viewer mode the same way comment taps do, but uses the ChatMode.User variants, which carry no
 * message.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.utils.tracking.eventPropertiesOf

suspend fun LiveShowViewModel.runFeaturedListingCreatorClick(
    userId: String,
    username: String,
    userImageUrl: String,
) {
    val loggedInUser = sessionStore.loggedInUser()
    // Taps on one's own name are neither tracked nor answered, unlike comment taps, which are
    // tracked first.
    if (loggedInUser.id != userId) {
        trackClick("text", "user", eventPropertiesOf("user_id" to userId, "location" to "feature_listing"))
        // A co-host is present or an invitation is still pending
        val hasCoHost =
            liveStreamChatUseCase?.coHostId != null || (liveStreamChatUseCase?.hostInvitations?.value?.isNotEmpty() == true)
        val mode = when {
            isHost() -> ChatMode.User.Host(username, userId, userImageUrl, hasCoHost, isSilentShow())
            isCoHost() -> ChatMode.User.CoHost(username, userId, userImageUrl)
            else -> ChatMode.User.Viewer(username, userId, userImageUrl)
        }
        offerUiEvent(LiveShowViewModel.UiEvent.LaunchCommentSheet(mode))
    }
}
