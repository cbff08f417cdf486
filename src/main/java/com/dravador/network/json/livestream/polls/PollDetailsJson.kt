/*
 * Wire model of PollDetails, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.network.json.livestream.polls.PollDetailsOptionJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PollDetailsJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "question")
    val question: String,
    @Json(name = "options")
    val options: List<PollDetailsOptionJson>,
    @Json(name = "total_vote_count")
    val totalVoteCount: Int,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime
)
