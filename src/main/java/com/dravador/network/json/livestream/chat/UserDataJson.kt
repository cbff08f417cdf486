/*
 * Wire model of UserDetails, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataJson(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "pm_user_id")
    val pmUserId: String
)
