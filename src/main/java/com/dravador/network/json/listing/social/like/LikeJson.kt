/*
 * Wire model of a like on a listing: when and by whom.
 */
package com.dravador.network.json.listing.social.like

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LikeJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime?,
    @Json(name = "creator_display_handle")
    val creatorDisplayHandle: String,
    @Json(name = "creator_id")
    val creatorId: String
)
