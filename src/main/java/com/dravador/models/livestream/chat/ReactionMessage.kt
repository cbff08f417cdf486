/*
 * A chat message of type Reaction: the sender's details and the message's ReactionMessageData.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionMessage(
    override val type: ChatType = ChatType.Reaction,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: ReactionMessageData
) : ChatMessage
