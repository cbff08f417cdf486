/*
 * Wire model of a user's or an event's cover picture: its id, creation time, the picture at each size, who made it and which default it is, when it is one.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverShotJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "url_small")
    val urlSmall: String?,
    @Json(name = "url_large")
    val urlLarge: String?,
    @Json(name = "content_type")
    val contentType: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "url_thumb")
    val urlThumb: String?,
    @Json(name = "creator_username")
    val creatorUsername: String?,
    @Json(name = "default_type")
    val defaultType: String?
)
