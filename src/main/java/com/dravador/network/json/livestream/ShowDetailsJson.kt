/*
 * Describes one live show as read from JSON, with each property bound to a snake_case key by its
 * @Json name, such as promo_videos feeding videos. Non-null properties like id, title, creator,
 * scheduledStartAt, coverShot, status, type and settings must be present and non-null, or Moshi
 * rejects the document with a JsonDataException. The nullable ones may be absent.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.closet.ClosetListingSummaryJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.style.StyleTagsDataJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter = true has Moshi use a class-specific adapter instead of reflection. Moshi has
 * no built-in adapter for ZonedDateTime, so that adapter and ones for the nested Json types must
 * still be available to the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class ShowDetailsJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "creator")
    val creator: UserReferenceJson,
    @Json(name = "hosts")
    val hosts: List<UserReferenceJson>,
    @Json(name = "scheduled_start_at")
    val scheduledStartAt: ZonedDateTime,
    @Json(name = "scheduled_end_at")
    val scheduledEndAt: ZonedDateTime?,
    @Json(name = "start_at")
    val startAt: ZonedDateTime?,
    @Json(name = "end_at")
    val endAt: ZonedDateTime?,
    @Json(name = "tagged_posts")
    val taggedPosts: List<ClosetListingSummaryJson>?,
    @Json(name = "featured_post_ids")
    val featuredPostIds: List<String>?,
    @Json(name = "cover_shot")
    val coverShot: ListingImageJson,
    @Json(name = "status")
    val status: ShowStatusJson,
    @Json(name = "live_viewer_count")
    val liveViewerCount: Int?,
    @Json(name = "origin_domain")
    val originDomain: String,
    @Json(name = "caller_has_bookmarked")
    val callerHasBookmarked: Boolean,
    @Json(name = "show_tags")
    val showTags: List<StyleTagsDataJson>?,
    @Json(name = "promo_videos")
    val videos: List<ListingVideoJson>?,
    @Json(name = "type")
    val type: ShowTypeJson,
    @Json(name = "settings")
    val settings: ShowSettingsJson,
    @Json(name = "post_submissions_count")
    val postSubmissionsCount: Int?,
    @Json(name = "stream_provider")
    val streamProvider: String?,
    @Json(name = "chat_provider")
    val chatProvider: String?
)
