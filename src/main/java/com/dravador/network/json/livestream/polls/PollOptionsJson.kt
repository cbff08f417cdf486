/*
 * Wire model of PollOptions, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOptionsJson(
    @Json(name = "question")
    val question: String,
    @Json(name = "options")
    val options: List<String>
)
