/*
 * Wire model of the answer to a change posted to an offer: the updated offer under "data".
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.OfferJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferPostCheckoutContainerJson(
    @Json(name = "data")
    val data: OfferJson
)
