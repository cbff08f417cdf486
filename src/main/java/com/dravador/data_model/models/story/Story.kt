/*
 * Holds one story: its media, creator, server status, story type, optional overlays and tags, and
 * the caller's like and view state.
 */
package com.dravador.data_model.models.story

import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.Media
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.media.OverlayMediaContent
import com.dravador.data_model.models.video.Overlay

/**
 * The overlay, tag and feed-context fields are nullable, so callers must treat absent separately
 * from an empty list.
 */
data class Story(
    val id: String,
    val status: StoryServerStatus,
    val storyType: StoryType,
    val activityAt: String,
    val media: Media,
    val storyViewed: Boolean,

    val creator: UserReference,

    val overlayBaked: Boolean,
    val overlayMediaContent: OverlayMediaContent?,

    val overlays: List<Overlay>?,
    val taggedUsers: List<UserReference>?,
    val taggedPosts: List<ListingSummary>?,
    val taggedBrands: List<Brand>?,
    val schemaVersion: Int,

    val likeCount: Int,
    val callerHasLiked: Boolean,
    val feedContext: StoryFeedContext?
)
