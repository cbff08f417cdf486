/*
 * Wire model of the user's unread notification counts: the total and the count of each kind.
 * A missing count reads as 0.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsJson(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "follows")
    val follows: Int = 0,
    @Json(name = "purchases")
    val purchases: Int = 0,
    @Json(name = "likes")
    val likes: Int = 0,
    @Json(name = "comments")
    val comments: Int = 0
)
