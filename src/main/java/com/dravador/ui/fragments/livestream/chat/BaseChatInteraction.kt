/*
 * What a viewer can do with a line of the show's chat, as the live show screen hands it to its
 * view model (LiveShowViewModel.handleChatInteraction): tap a comment, which opens the comment
 * sheet for its writer and message, or tap an @mention, which opens the sheet for the mentioned
 * user.
 */
package com.dravador.ui.fragments.livestream.chat

sealed class BaseChatInteraction {

    data class CommentClicked(
        val userId: String,
        val username: String,
        val userImageUrl: String,
        val message: String,
        val commentId: String,
    ) : BaseChatInteraction()

    data class MentionClicked(
        val userId: String?,
        val username: String,
        val userImageUrl: String?,
    ) : BaseChatInteraction()
}
