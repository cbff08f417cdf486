/*
 * Wire model of PollDetailsData, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.livestream.polls

import com.dravador.network.json.livestream.polls.PollDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollDetailsDataJson(
    @Json(name = "data")
    val data: PollDetailsJson
)
