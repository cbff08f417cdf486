/*
 * Wire model of a sales brand for Moshi, with the keys, types and nullability that
 * SalesBrandJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesBrandJson(
    @Json(name = "brand_obj")
    val brandObject: ListingBrandJson,
    @Json(name = "orders_gmv")
    val ordersGMV: MoneyJson,
    @Json(name = "seller_earnings")
    val sellerEarnings: MoneyJson,
    @Json(name = "sales_price_average")
    val salesPriceAverage: MoneyJson,
    @Json(name = "items_sold")
    val itemsSold: Int
)
