/*
 * Wire model of PollContainer, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollContainerJson(
    @Json(name = "poll_options")
    val pollOptions: PollOptionsJson,
    @Json(name = "poll_response")
    val pollResponse: PollResponseJson
)
