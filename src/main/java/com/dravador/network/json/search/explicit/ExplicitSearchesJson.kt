/*
 * Wire model of ExplicitSearchesWithSearchPayloadAsString, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.search.explicit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplicitSearchesJson(
    @Json(name = "data")
    val data: List<ExplicitSearchJson>?
)
