/*
 * Declares the JSON shape of an offer's checkout presentation by mapping three snake_case keys
 * onto CheckoutPresentationJson properties. Only checkout_flow_type is non-nullable, and JsonClass
 * asks Moshi to supply a dedicated adapter.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.CheckoutPresentationJson
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferPresentationJson(

    @Json(name = "checkout_flow_type")
    override val flowType: OfferFlowTypeJson,

    @Json(name = "shipping_flow_type")
    override val shippingFlowType: ShippingFlowTypeJson?,

    @Json(name = "shipping_savings_banner")
    override val shippingSavingsBannerJson: ShippingSavingsBannerJson?

): CheckoutPresentationJson
