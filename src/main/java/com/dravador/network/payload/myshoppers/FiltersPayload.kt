/*
 * Holds three optional counts under the JSON keys like_count, order_count and bundle_post_count,
 * each null when not given.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersPayload(
    @Json(name = "like_count")
    val likersCount: CountPayload? = null,
    @Json(name = "order_count")
    val pastBuyersCount: CountPayload? = null,
    @Json(name = "bundle_post_count")
    val bundlersCount: CountPayload? = null
)
