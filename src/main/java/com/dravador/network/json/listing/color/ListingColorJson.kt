/*
 * Wire model of a listing colour: its name and its RGB value as a hex string.
 */
package com.dravador.network.json.listing.color

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingColorJson(
    @Json(name = "name")
    val name: String,
    @Json(name = "rgb")
    val rgb: String
)
