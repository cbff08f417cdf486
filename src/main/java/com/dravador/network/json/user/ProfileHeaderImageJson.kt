/*
 * Wire model of the header picture a user set on their closet: its id, content type, creation time and address.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileHeaderImageJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "content_type")
    val contentType: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "url")
    val url: String
)
