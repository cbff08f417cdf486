/*
 * Wire model of a comment on a listing, with its text, time and the commenter's names and
 * picture.
 */
package com.dravador.network.json.listing.social.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CommentJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "creator_id")
    val creatorId: String,
    @Json(name = "creator_username")
    val creatorUsername: String,
    @Json(name = "creator_display_handle")
    val creatorDisplayHandle: String,
    @Json(name = "creator_full_name")
    val creatorFullName: String,
    @Json(name = "creator_picture_url")
    val creatorPictureUrl: String
)
