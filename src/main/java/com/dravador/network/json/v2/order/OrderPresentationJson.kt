/*
 * Wire model of OrderPresentation: the order's checkout flow type, shipping flow type, optional
 * shipping savings banner and optional shipping address presentation, under snake_case keys.
 */
package com.dravador.network.json.v2.order

import com.dravador.network.json.v2.checkout.CheckoutPresentationJson
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderPresentationJson(
    @Json(name = "checkout_flow_type")
    override val flowType: OrderFlowTypeJson,
    @Json(name = "shipping_flow_type")
    override val shippingFlowType: ShippingFlowTypeJson?,
    @Json(name = "shipping_savings_banner")
    override val shippingSavingsBannerJson: ShippingSavingsBannerJson?,
    @Json(name = "shipping")
    val shipping: ShippingAddressPresentationJson?
) : CheckoutPresentationJson
