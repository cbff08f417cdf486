/*
 * Wire model of UserClosetNotificationSettings, one field for each field of the domain model,
 * under its snake_case key.
 */
package com.dravador.network.json.user.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserClosetNotificationSettingsJson(
    @Json(name = "start_show")
    val startShow: Boolean,
    @Json(name = "publish_post")
    val publishPost: Boolean
)
