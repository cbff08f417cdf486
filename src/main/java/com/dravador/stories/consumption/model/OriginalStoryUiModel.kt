/*
 * Holds what the story consumption screen needs to show one original story, on top of
 * StoryUiModel, plus a mutable OriginalStoryStatus.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType

/**
 * Status, isWatched and the follow, like and sound fields are var, so they can change on an
 * existing instance; isWatched has no default and must always be passed.
 */
data class OriginalStoryUiModel(
    var status: OriginalStoryStatus,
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
): StoryUiModel()
