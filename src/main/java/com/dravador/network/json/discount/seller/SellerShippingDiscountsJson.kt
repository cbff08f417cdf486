/*
 * Wire model of a seller shipping discounts for Moshi, with the keys, types and nullability that
 * SellerShippingDiscountsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerShippingDiscountsJson(
    @Json(name = "data")
    val data: List<SellerShippingDiscountJson>,
    @Json(name = "presentation")
    val presentation: SellerShippingDiscountPresentationJson
)
