/*
 * Wire model of PollResponse, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollResponseJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "total_vote_count")
    val totalVoteCount: Int
)
