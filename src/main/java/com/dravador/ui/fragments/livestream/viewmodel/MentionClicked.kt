/*
 * Reacts to a tapped mention: logs a click, then, unless the mention is the logged-in user, opens
 * the comment sheet in a mention mode chosen by the viewer's role.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.utils.tracking.eventPropertiesOf

internal suspend fun LiveShowViewModel.onMentionClicked(
    userId: String?,
    username: String,
    userImageUrl: String?,
) {
    // Falls back to the username when userId is null.
    val properties = eventPropertiesOf("user_id" to (userId ?: username))
    trackClick(
        "button",
        "show_viewer",
        properties,
    )
    if (userId != sessionStore.loggedInUser().id) {
        // Sharing is on when there is a co-host or any pending host invitation
        val showSharingOn = (liveStreamChatUseCase?.coHostId != null || liveStreamChatUseCase?.hostInvitations?.value?.isNotEmpty() == true)
        offerUiEvent(
            LiveShowViewModel.UiEvent.LaunchCommentSheet(
                when {
                    // Host is checked first, so a user who is both gets host mode, the only mode
                    // carrying the sharing and silent-show flags.
                    isHost() -> ChatMode.Mention.Host(username, userId, userImageUrl, showSharingOn, isSilentShow())
                    isCoHost() -> ChatMode.Mention.CoHost(username, userId, userImageUrl)
                    else -> ChatMode.Mention.Viewer(username, userId, userImageUrl)
                },
            ),
        )
    }
}
