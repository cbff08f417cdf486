/*
 * Wire model of FollowedUser, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedUserJson(
    @Json(name = "username")
    val username: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "profile_image")
    val profileImage: String?
)
