/*
 * Wire model of UserDetails, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class UserDetailsJson(
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "display_handle")
    val displayHandle: String,
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "fb_user_id")
    val fbUserId: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?
)
