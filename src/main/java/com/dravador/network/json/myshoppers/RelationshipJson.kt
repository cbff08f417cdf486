/*
 * Wire model of a relationship for Moshi, with the keys, types and nullability that
 * RelationshipJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The four counts and the buyer's id, username, handle, full name and picture URL are non-null, so
 * a missing or null value for any of them fails the read. Both activity timestamps, the activity
 * type and buyerFbUserId may be null. The timestamps are ZonedDateTime, which Moshi has no
 * built-in adapter for, so the Moshi that reads this needs one registered.
 */
@JsonClass(generateAdapter = true)
data class RelationshipJson(
    @Json(name = "buyer_id")
    val buyerId: String,
    @Json(name = "seller_id")
    val sellerId: String,
    @Json(name = "like_count")
    val likeCount: Int,
    @Json(name = "bundle_post_count")
    val bundlePostCount: Int,
    @Json(name = "bundle_comment_count")
    val bundleCommentCount: Int,
    @Json(name = "order_count")
    val orderCount: Int,
    @Json(name = "last_buyer_activity_at")
    val lastBuyerActivityAt: ZonedDateTime?,
    @Json(name = "last_buyer_activity_type")
    val lastBuyerActivityType: String?,
    @Json(name = "last_seller_activity_at")
    val lastSellerActivityAt: ZonedDateTime?,
    @Json(name = "buyer_username")
    val buyerUsername: String,
    @Json(name = "buyer_display_handle")
    val buyerDisplayHandle: String,
    @Json(name = "buyer_full_name")
    val buyerFullName: String,
    @Json(name = "buyer_fb_user_id")
    val buyerFbUserId: String?,
    @Json(name = "buyer_picture_url")
    val buyerPictureUrl: String
)
