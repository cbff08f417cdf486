/*
 * Describes one market record as read from and written to JSON, binding each wire key to a
 * non-null Kotlin property, so every key is required.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property order and wire names here must agree with the options table in MarketJsonJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MarketJson(
    @Json(name = "short_name") val id: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "possessive_display_name") val loadingName: String,
    @Json(name = "short_display_name") val shortDisplayName: String,
    @Json(name = "img_url_small") val imgUrlSmall: String,
    @Json(name ="img_url_large") val imgUrlLarge: String,
    @Json(name = "applicable_department_ids") val depts: List<String>,
    @Json(name = "caller_authorized") val isAuthorized: Boolean,
    @Json(name = "supported_domains") val supportedDomains: List<String>,
)
