/*
 * Wire model of a user's counts: posts of each kind, followers and following, shares, sales shipped with their ship time, five-star comments as seller and buyer, the intro post, users discovered and when the user was last active.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAggregatesJson(
    @Json(name = "posts")
    val posts: Int?,
    @Json(name = "followers")
    val followers: Int?,
    @Json(name = "following")
    val following: Int?,
    @Json(name = "shares")
    val shares: Int?,
    @Json(name = "retail_posts")
    val retailPosts: Int?,
    @Json(name = "resale_posts")
    val resalePosts: Int?,
    @Json(name = "wholesale_posts")
    val wholesalePosts: Int?,
    @Json(name = "wholesale_seller")
    val wholesaleSeller: Boolean?,
    @Json(name = "last_active_date")
    val lastActiveDate: String?,
    @Json(name = "seller_orders_shipped")
    val sellerOrdersShipped: Int?,
    @Json(name = "seller_order_ship_time")
    val sellerOrderShipTime: Long?,
    @Json(name = "seller_5_star_rating_comment_count")
    val seller5StarRatingCommentCount: Int?,
    @Json(name = "buyer_5_star_rating_comment_count")
    val buyer5StarRatingCommentCount: Int?,
    @Json(name = "items_sold_display")
    val itemsSoldDisplay: String?,
    @Json(name = "intro_post")
    val introPost: String?,
    @Json(name = "discovered_users")
    val discoveredUsers: Int?
)
