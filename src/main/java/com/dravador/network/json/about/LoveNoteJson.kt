/*
 * Wire model of LoveNote, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.about

import com.dravador.network.json.user.UserDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LoveNoteJson(
    @Json(name = "comment")
    val comment: String,
    @Json(name = "post_id")
    val postId: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "seller")
    val seller: UserDetailsJson,
    @Json(name = "buyer")
    val buyer: UserDetailsJson
)
