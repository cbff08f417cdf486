/*
 * Wire model of BrowsingShowsMeta, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowsingShowsMetaJson(
    @Json(name = "next_max_id")
    val nextMaxId: String?
)
