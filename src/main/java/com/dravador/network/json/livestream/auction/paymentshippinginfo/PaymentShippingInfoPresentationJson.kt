/*
 * Wire model of how the payment and shipping sheet of a show is dressed: an optional promo banner and whether the shipping address and the payment method may be edited.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentShippingInfoPresentationJson(
    @Json(name = "promo_banner")
    val promoBanner: PromoBannerJson?,
    @Json(name = "shipping_address")
    val shippingAddress: CanEditContainerJson,
    @Json(name = "payment_method")
    val paymentMethod: CanEditContainerJson
)
