/*
 * Wire model of one order in the user's purchases: the order's id, picture, title, total, state and status, its size and rating, whether it is a bundle and of how many, the seller, and whether and where its items may be listed again.
 */
package com.dravador.network.json.my.order

import com.dravador.models.target.Target
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.money.MoneyJson
import com.dravador.network.json.user.profile.UserInfoDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseSummaryJson(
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
    @Json(name = "seller")
    val user: UserInfoDetailsJson,
    @Json(name = "relist_allowed")
    val reListAllowed: Boolean,
    @Json(name = "relist_deep_link")
    val reListDeepLink: Target?
)
