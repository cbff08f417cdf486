/*
 * Wire model of a listing's counters: shares, likes, comments and active offers.
 */
package com.dravador.network.json.listing.social.aggregate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatesJson(
    @Json(name = "shares")
    val shares: Int,
    @Json(name = "likes")
    val likes: Int,
    @Json(name = "comments")
    val comments: Int,
    @Json(name = "active_offers")
    val activeOffers: Int
)
