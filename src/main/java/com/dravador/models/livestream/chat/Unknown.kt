/*
 * A chat message whose type label the app does not know; the chat message adapter decodes every
 * such label to one of these, with no sender details.
 */
package com.dravador.models.livestream.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class Unknown(
    override val type: ChatType = ChatType.Unknown,
    override val userData: UserDetails = UserDetails("", "", "", ""),
    override var timestamp: Long? = null
) : ChatMessage
