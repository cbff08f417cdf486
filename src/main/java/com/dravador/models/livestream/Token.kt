/*
 * A token the server issues for joining a show: one for its chat channel, one for its video
 * stream. Each carries the token, the channel it opens and the provider that serves it.
 */
package com.dravador.models.livestream

sealed class Token {
    abstract val data: Data

    data class ChatToken(override val data: Data) : Token()

    data class StreamToken(override val data: Data) : Token()

    /**
     * A null provider is one the server did not name; the app then does not ask for an update.
     */
    data class Data(
        val token: String,
        val channel: String,
        val provider: String?
    )
}
