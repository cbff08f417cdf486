/*
 * One story as a feed section carries it: its server status and kind, when it was posted, its
 * media with the optional overlay (baked in or separate), its creator, the users, listings and
 * brands tagged in it, its like count and whether the caller liked or already viewed it, and the
 * feed context that leads to more stories.
 */
package com.dravador.models.story

import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.media.MediaContent
import com.dravador.models.media.overlay.Overlay
import com.dravador.models.user.UserReference

data class StoryData(
    val id: String,
    val status: StoryServerStatus,
    val storyType: StoryType,
    val activityAt: String,
    val media: MediaContent,
    val storyViewed: Boolean?,
    val creator: UserReference,
    val overlayBaked: Boolean,
    val overlayMediaContent: OverlayMediaContent?,
    val overlays: List<Overlay>?,
    val taggedUsers: List<UserReference>?,
    val taggedPosts: List<ListingSummary>?,
    val taggedBrands: List<ListingBrand>?,
    val schemaVersion: Int,
    val likeCount: Int,
    val callerHasLiked: Boolean,
    val feedContext: StoryFeedContext?
)
