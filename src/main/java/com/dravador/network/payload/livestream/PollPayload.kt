/*
 * Body that starts a poll in a show: its question and the text of each option.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollPayload(
    @Json(name = "question")
    val question: String,
    @Json(name = "options")
    val options: List<String>
)
