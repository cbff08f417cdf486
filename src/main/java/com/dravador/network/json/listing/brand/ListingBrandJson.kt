/*
 * Wire model of a listing's brand: its id, when the brand is a known one, and its canonical name.
 */
package com.dravador.network.json.listing.brand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingBrandJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "canonical_name")
    val canonicalName: String
)
