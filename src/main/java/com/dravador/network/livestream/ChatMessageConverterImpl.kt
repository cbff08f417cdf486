/*
 * ChatMessageConverter on the app's Moshi, whose polymorphic chat adapter picks the message kind
 * from its "type" label. Text that does not parse gives null, so a bad message is dropped.
 */
package com.dravador.network.livestream

import com.dravador.models.livestream.chat.ChatMessage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class ChatMessageConverterImpl @Inject constructor(
    moshi: Moshi
) : ChatMessageConverter {

    private val adapter = moshi.adapter(ChatMessage::class.java)

    override fun toChatMessage(json: String): ChatMessage? = try {
        adapter.fromJson(json)
    } catch (e: IOException) {
        Timber.w(e, "Not a chat message: %s", json)
        null
    } catch (e: JsonDataException) {
        Timber.w(e, "Not a chat message: %s", json)
        null
    }

    override fun fromChatMessageToJson(message: ChatMessage): String? = try {
        adapter.toJson(message)
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "Chat message cannot be written: %s", message)
        null
    }
}
