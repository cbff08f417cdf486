/*
 * Builds a placeholder story model that needs only a story type, with every other StoryUiModel
 * property defaulting to null, empty or a fixed value.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType

/**
 * The var properties can change after creation; isWatched starts true while the other flags start
 * false and likeCount starts at zero.
 */
data class LoadingStoryUiModel(
    override val storyId: String? = null,
    override val storyType: StoryType,
    override val mediaType: MediaType = MediaType.IMAGE,
    override val contentUrl: String? = null,
    override val overlayUrl: String? = null,
    override val createdOn: String? = null,
    override val creator: UserReference? = null,
    override val overlayUiModels: List<OverlayUiModel> = emptyList(),
    override val taggedListings: List<TaggerListingUiModel> = emptyList(),
    override var isFollowing: Boolean = false,
    override var callerHasLiked: Boolean = false,
    override var likeCount: Int = 0,
    override var isWatched: Boolean = true,
    override var soundOn: Boolean = false
): StoryUiModel()
