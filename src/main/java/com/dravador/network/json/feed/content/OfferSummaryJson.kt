/*
 * Wire shape of an offer-summary feed block. It exposes count, data, more and type through
 * FeedContentJson, so it can be handled alongside other feed content types.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OfferSummaryDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferSummaryJson(
    @Json(name = "count")
    override val count: Int,
    @Json(name = "data")
    override val data: List<OfferSummaryDataJson>,
    @Json(name = "more")
    override val more: FeedMoreJson?,
    @Json(name = "type")
    override val type: String,
) : FeedContentJson
