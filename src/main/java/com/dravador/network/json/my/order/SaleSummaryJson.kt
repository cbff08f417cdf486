/*
 * Represents the sale summary JSON object, mapping each snake_case key to a property through @Json
 * and letting Moshi generate its adapter. Non-null properties are required keys, while rating and
 * status_icon may be null or absent.
 */
package com.dravador.network.json.my.order

import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.profile.UserInfoDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Note that the "buyer" key is read into a property named user, which SaleSummaryAdapter then
 * passes on as SaleSummary.user.
 */
@JsonClass(generateAdapter = true)
class SaleSummaryJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "is_bundle")
    val isBundle: Boolean,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "total_price_amount")
    val totalPriceAmount: MoneyJson,
    @Json(name = "state")
    val state: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "bundle_size")
    val bundleSize: Int,
    @Json(name = "rating")
    val rating: RatingJson?,
    @Json(name = "size_obj")
    val sizeObj: SizeItemJson,
    @Json(name = "display_status")
    val displayStatus: String,
    @Json(name = "status_icon")
    val statusIcon: String?,
    @Json(name = "buyer")
    val user: UserInfoDetailsJson,
)
