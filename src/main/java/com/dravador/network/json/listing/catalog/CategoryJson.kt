/*
 * Wire model of a catalog category or subcategory: its id and display name.
 */
package com.dravador.network.json.listing.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "display")
    val display: String
)
