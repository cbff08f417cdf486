/*
 * Wire model of PromotionContext, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.listing.promotion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionContextJson(
    @Json(name = "tracking_info")
    val trackingInfo: String
)
