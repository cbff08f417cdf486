/*
 * Wire model of the presentation of a seller's shipping discounts: the preselected discount, the
 * message and how the discount is shown.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerShippingDiscountPresentationJson(
    @Json(name = "default_shipping_discount_id")
    val defaultDiscountId: String?,
    @Json(name = "shipping_discount_message")
    val message: String,
    @Json(name = "shipping_discount_display_info")
    val displayInfo: SellerShippingDiscountDisplayInfoJson?
)
