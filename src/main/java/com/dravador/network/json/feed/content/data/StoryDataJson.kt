package com.dravador.network.json.feed.content.data

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.dravador.network.json.media.MediaContentJson
import com.dravador.network.json.media.overlay.OverlayJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON model for story data.
 */
@JsonClass(generateAdapter = true)
class StoryDataJson(
    @Json(name = "id") val id : String,
    @Json(name = "status") val status: StoryServerStatusJson,
    @Json(name = "story_type") val storyType: StoryTypeJson,
    @Json(name = "activity_at") val activityAt: String,
    @Json(name = "media") val media: MediaContentJson,
    @Json(name = "caller_story_viewed") val storyViewed: Boolean?,
    @Json(name = "creator") val creator: UserReferenceJson,
    @Json(name = "overlay_baked") val overlayBaked: Boolean,
    @Json(name = "overlay_media") val overlayMediaContent: OverlayMediaContentJson?,
    @Json(name = "overlay") val overlays: List<OverlayJson>?,
    @Json(name = "tagged_users") val taggedUsers:List<UserReferenceJson>?,
    @Json(name = "tagged_posts") val taggedPosts : List<ListingSummaryJsonImpl>?,
    @Json(name = "tagged_brands")  val taggedBrands: List<ListingBrandJson>?,
    @Json(name = "schema_version")  val schemaVersion: Int,
    @Json(name = "like_count")  val likeCount: Int,
    @Json(name = "caller_has_liked")  val callerHasLiked: Boolean,
    @Json(name = "feed_context")  val feedContext: StoryFeedContextJson?,
)
