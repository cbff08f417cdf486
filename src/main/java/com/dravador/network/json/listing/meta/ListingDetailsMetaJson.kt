package com.dravador.network.json.listing.meta

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @see ListingDetailsMeta
 * @see ListingDetailsMetaAdapter
 */
@JsonClass(generateAdapter = true)
class ListingDetailsMetaJson(
    @Json(name = "offer_shipping_discount_type")
    val offerShippingDiscountType: String,
    @Json(name = "earnings_amount")
    val earningsAmount: MoneyJson?,
)
