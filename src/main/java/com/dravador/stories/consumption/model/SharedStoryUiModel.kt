/*
 * Represents a story another user shared, adding the sharer and a formatted subtitle to the
 * StoryUiModel fields.
 */
package com.dravador.stories.consumption.model

import com.dravador.core.string.Format
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType

/**
 * isWatched has no default, so callers must supply it, while the other viewer-state vars start
 * false or zero; because they are data class properties, changing one changes equals and hashCode.
 */
data class SharedStoryUiModel(
    val sharedByUser: UserReference,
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
): StoryUiModel()
