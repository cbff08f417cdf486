package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required, and an empty data list is accepted.
 */
@JsonClass(generateAdapter = true)
data class MarketContentJson(
    @Json(name = "type")
    val type: String,
    @Json(name = "count")
    val count: Int,
    @Json(name = "data")
    val data: List<MarketContentContainerJson>
)
