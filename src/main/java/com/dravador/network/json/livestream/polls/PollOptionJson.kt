/*
 * Wire model of PollOption, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOptionJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "vote_count")
    val voteCount: Int
)
