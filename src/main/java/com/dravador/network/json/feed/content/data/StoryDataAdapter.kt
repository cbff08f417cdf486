/*
 * Converts between the StoryDataJson wire model and the StoryData domain model for Moshi, handing
 * every nested value to its own dedicated adapter. fromJson and toJson mirror each other field for
 * field, so a new field has to be added to both or it is silently dropped in one direction.
 * Required nested values (status, storyType, media, creator) always go through their adapters.
 * Optional ones pass null straight through via ?.let or ?.map. Plain values such as id,
 * activityAt, likeCount and schemaVersion are copied unchanged.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.story.StoryData
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.media.MediaContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Anvil contributes this class into AppComponent's set of JsonAdapterMarker bindings, and SingleIn
 * keeps one instance per AppComponent.
 */
@SingleIn(scope = AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
class StoryDataAdapter @Inject constructor(
    private val mediaContentAdapter: MediaContentAdapter,
    private val userReferenceAdapter: UserReferenceAdapter,
    private val overlayMediaContentAdapter: OverlayMediaContentAdapter,
    private val overlayAdapter: OverlayAdapter,
    private val listingSummaryAdapter: ListingSummaryAdapter,
    private val listingBrandAdapter: ListingBrandAdapter,
    private val storyFeedContextAdapter: StoryFeedContextAdapter,
    private val storyServerStatusAdapter: StoryServerStatusAdapter,
    private val storyTypeAdapter: StoryTypeAdapter,
) : JsonAdapterMarker {

    /**
     * Moshi first reads raw JSON into StoryDataJson and then calls this to build the domain
     * object. A null list stays null, and an empty list becomes an empty list. For example,
     * taggedUsers [a, b] becomes two user references in the same order.
     */
    @FromJson
    fun fromJson(json: StoryDataJson): StoryData = with(json) {
        StoryData(
            id = id,
            status = storyServerStatusAdapter.fromJson(status),
            storyType = storyTypeAdapter.fromJson(storyType),
            activityAt = activityAt,
            media = mediaContentAdapter.fromJson(media),
            storyViewed = storyViewed,
            creator = userReferenceAdapter.fromJson(creator),
            overlayBaked = overlayBaked,
            overlayMediaContent = overlayMediaContent?.let { overlayMediaContentAdapter.fromJson(it) },
            overlays = overlays?.map { overlayAdapter.fromJson(it) },
            taggedUsers = taggedUsers?.map { userReferenceAdapter.fromJson(it) },
            taggedPosts = taggedPosts?.map { listingSummaryAdapter.fromJson(it) },
            taggedBrands = taggedBrands?.map { listingBrandAdapter.fromJson(it) },
            schemaVersion = schemaVersion,
            likeCount = likeCount,
            callerHasLiked = callerHasLiked,
            feedContext = feedContext?.let { storyFeedContextAdapter.fromJson(it) },
        )
    }

    /**
     * This is the inverse of fromJson, and Moshi writes the returned StoryDataJson. A read–write
     * round trip keeps its values only if every delegate adapter also round-trips its own type.
     */
    @ToJson
    fun toJson(item: StoryData): StoryDataJson = with(item) {
        StoryDataJson(
            id = id,
            status = storyServerStatusAdapter.toJson(status),
            storyType = storyTypeAdapter.toJson(storyType),
            activityAt = activityAt,
            media = mediaContentAdapter.toJson(media),
            storyViewed = storyViewed,
            creator = userReferenceAdapter.toJson(creator),
            overlayBaked = overlayBaked,
            overlayMediaContent = overlayMediaContent?.let { overlayMediaContentAdapter.toJson(it) },
            overlays = overlays?.map { overlayAdapter.toJson(it) },
            taggedUsers = taggedUsers?.map { userReferenceAdapter.toJson(it) },
            taggedPosts = taggedPosts?.map { listingSummaryAdapter.toJson(it) },
            taggedBrands = taggedBrands?.map { listingBrandAdapter.toJson(it) },
            schemaVersion = schemaVersion,
            likeCount = likeCount,
            callerHasLiked = callerHasLiked,
            feedContext = feedContext?.let { storyFeedContextAdapter.toJson(it) },
        )
    }
}
