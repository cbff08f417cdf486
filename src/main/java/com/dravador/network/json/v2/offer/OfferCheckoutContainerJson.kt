/*
 * Wire model of an offer's CheckoutContainer: the offer under "data", the checkout meta and the offer's
 * presentation.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.CheckoutMetaJson
import com.dravador.network.json.v2.checkout.OfferJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferCheckoutContainerJson(
    @Json(name = "data")
    val data: OfferJson,
    @Json(name = "meta")
    val meta: CheckoutMetaJson,
    @Json(name = "presentation")
    val presentation: OfferPresentationJson
)
