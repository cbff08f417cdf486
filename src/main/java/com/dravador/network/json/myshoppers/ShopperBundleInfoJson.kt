/*
 * Wire shape of one shopper bundle. All five fields are non-null, so the generated adapter rejects
 * JSON that omits any key or sets one to null.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShopperBundleInfoJson(
    @Json(name = "id") val id: String,
    @Json(name = "buyer") val buyer: UserReferenceJson,
    @Json(name = "total_price_amount") val totalPriceAmount: MoneyJson,
    @Json(name = "available_post_count") val availablePostCount: Int,
    @Json(name = "posts") val posts: List<ListingSummaryJsonImpl>,
)
