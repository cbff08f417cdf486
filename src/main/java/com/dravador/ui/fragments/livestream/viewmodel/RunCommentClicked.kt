/*
 * Handles a tap on a chat comment by tracking it, then opening a comment sheet whose mode depends
 * on the tapping user's role in the show.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.utils.tracking.eventPropertiesOf

suspend fun LiveShowViewModel.runCommentClicked(
    userId: String,
    username: String,
    userImageUrl: String,
    message: String,
    commentId: String,
) {
    trackClick("button", "show_viewer", eventPropertiesOf("user_id" to userId))
    val loggedInUser = sessionStore.loggedInUser()
    // Tapping one's own comment is tracked but opens no sheet.
    if (userId != loggedInUser.id) {
        // A co-host is present or an invitation is still pending
        val hasCoHost =
            liveStreamChatUseCase?.coHostId != null || (liveStreamChatUseCase?.hostInvitations?.value?.isNotEmpty() == true)
        // Host is checked before co-host, so a user who is both gets the host sheet; only viewers
        // get the message text and comment id.
        val mode = when {
            isHost() -> ChatMode.Comment.Host(
                username,
                userId,
                userImageUrl,
                hasCoHost,
                isSilentShow()
            )

            isCoHost() -> ChatMode.Comment.CoHost(username, userId, userImageUrl)
            else -> ChatMode.Comment.Viewer(username, userId, message, commentId, userImageUrl)
        }

        offerUiEvent(LiveShowViewModel.UiEvent.LaunchCommentSheet(mode))
    }
}
