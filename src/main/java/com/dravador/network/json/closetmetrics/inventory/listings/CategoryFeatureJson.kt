/*
 * Wire model of a category feature (subcategory) in closet insights: its id, when it has one, and
 * its display name.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryFeatureJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "display")
    val display: String
)
