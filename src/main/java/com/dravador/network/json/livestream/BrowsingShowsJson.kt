/*
 * Wire model of BrowsingShows, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowsingShowsJson(
    @Json(name = "data")
    val shows: List<ShowDetailsJson>,
    @Json(name = "meta")
    val meta: BrowsingShowsMetaJson
)
