/*
 * One line of a live show's chat as the chat list shows it: who wrote it (a name, or the app for
 * system lines) and their picture, the text, the ids of the message and of its writer, the
 * @mentions found in it (the viewer's own apart from others), the users it tags, and, on a
 * "sent viewers to this show" line, the user who sent them.
 */
package com.dravador.ui.fragments.livestream.chat

import com.dravador.core.string.Format
import com.dravador.models.livestream.chat.TaggedUser

data class ChatMessageUiModel(
    val id: String? = null,
    val userName: Format,
    val message: Format,
    val userImageUrl: String? = null,
    val userId: String? = null,
    val senderId: String? = null,
    val mentions: Map<MentionType, List<MatchResult>> = emptyMap(),
    val taggedUsers: Set<TaggedUser>? = null,
    val referringUsername: String? = null,
) {
    enum class MentionType {
        LOGGED_IN_USER,
        OTHER,
    }
}
