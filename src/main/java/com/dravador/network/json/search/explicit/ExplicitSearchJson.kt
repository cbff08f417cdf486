/*
 * Wire model of ExplicitSearchWithSearchPayloadAsString, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.search.explicit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplicitSearchJson(
    @Json(name = "search_payload")
    val searchPayload: String,
    @Json(name = "new_listings_available")
    val newListingsAvailable: Int?,
    @Json(name = "hash_id")
    val hashId: String,
    @Json(name = "experience")
    val experience: String?,
    @Json(name = "domain")
    val domain: String?
)
