/*
 * Wire model of ActorService, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data.from

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorServiceJson(
    @Json(name = "data")
    val data: List<ServiceDataJson>
)
