/*
 * Wire model of the similar listings section of a listing page: whether it is shown and how many
 * listings it has.
 */
package com.dravador.network.json.listing.presentation.similar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarListingJson(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "count")
    val count: Int?
)
