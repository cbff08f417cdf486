/*
 * Wire model of the response that holds one auction under "data".
 */
package com.dravador.network.json.livestream.auction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionContainerJson(
    @Json(name = "data")
    val data: AuctionJson
)
