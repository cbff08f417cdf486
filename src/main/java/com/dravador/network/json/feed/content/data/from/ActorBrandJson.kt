/*
 * Wire model of a feed actor of type "brand": the brands the unit comes from.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.network.json.brands.BrandJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorBrandJson(
    @Json(name = "data")
    val data: List<BrandJson>
)
