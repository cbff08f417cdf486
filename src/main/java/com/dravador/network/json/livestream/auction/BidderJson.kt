/*
 * Wire model of Bidder, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BidderJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "username")
    val userName: String,
    @Json(name = "picture_url")
    val pictureUrl: String?
)
