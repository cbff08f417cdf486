/*
 * Holds the display data for a story that mentions another user: the mentioned user and a subtitle
 * `Format`, plus every property the `StoryUiModel` base requires.
 */
package com.dravador.stories.consumption.model

import com.dravador.core.string.Format
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType

/**
 * `isWatched` has no default, so every caller must pass it. Because these `var` properties are in
 * the primary constructor, changing one after construction also changes this object's `equals` and
 * `hashCode`.
 */
data class MentionedStoryUiModel(
    val mentionedUser: UserReference,
    val subTitleText: Format,
    override val storyId: String,
    override val storyType: StoryType,
    override val mediaType: MediaType,
    override val contentUrl: String,
    override val overlayUrl: String?,
    override val createdOn: String,
    override val creator: UserReference,
    override val overlayUiModels: List<OverlayUiModel>,
    override val taggedListings: List<TaggerListingUiModel>,
    override var isFollowing: Boolean = false,
    override var callerHasLiked: Boolean = false,
    override var likeCount: Int = 0,
    override var isWatched: Boolean,
    override var soundOn: Boolean = false
) : StoryUiModel()
