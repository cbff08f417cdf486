/*
 * Wire model of a chat token for a show: the token, the channel it opens and the provider that
 * issued it, which the server may leave out.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenDataJson(
    @Json(name = "token")
    val token: String,
    @Json(name = "channel")
    val channel: String,
    @Json(name = "provider")
    val provider: String?
)
