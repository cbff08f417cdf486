/*
 * Turns live show chat messages into the JSON text sent over the chat channel and back.
 */
package com.dravador.network.livestream

import com.dravador.models.livestream.chat.ChatMessage

interface ChatMessageConverter {
    /** The message in [json], or null when it is not a chat message's JSON. */
    fun toChatMessage(json: String): ChatMessage?

    /** The JSON text of [message], or null when it cannot be written. */
    fun fromChatMessageToJson(message: ChatMessage): String?
}
