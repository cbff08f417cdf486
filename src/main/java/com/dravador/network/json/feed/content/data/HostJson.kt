/*
 * Wire model of Host, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "user_name")
    val userName: String,
    @Json(name = "display_handle")
    val displayHandle: String,
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "fb_user_id")
    val fbUserId: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "caller_is_following")
    val callerIsFollowing: Boolean?
)
