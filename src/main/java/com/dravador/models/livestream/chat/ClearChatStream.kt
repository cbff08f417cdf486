/*
 * A chat message of type ClearChatStream: the sender's details and the message's ClearChatStreamData.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClearChatStream(
    override val type: ChatType = ChatType.ClearChatStream,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: ClearChatStreamData
) : ChatMessage
