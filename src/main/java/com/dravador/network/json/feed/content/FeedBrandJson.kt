/*
 * The JSON form of a brand feed block: a count, a list of brands, an optional more block and a
 * type string.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.brands.BrandJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedBrandJson(
    @Json(name = "count") override val count: Int = 0,
    @Json(name = "data") override val data: List<BrandJson>,
    @Json(name = "more") override val more: FeedMoreJson?,
    @Json(name = "type") override val type: String
) : FeedContentJson
