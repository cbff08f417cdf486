/*
 * Models a story shown for an error: it carries an ErrorType and gives every other StoryUiModel
 * field a fixed default.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType

/**
 * Only errorType and storyType lack defaults. Otherwise it is an IMAGE whose contentUrl is a
 * bundled app asset, with no overlays, tagged listings, creator or id. It starts unfollowed,
 * unliked, at zero likes, with sound off and isWatched already true.
 */
data class ErrorStoryUiModel(
    val errorType: ErrorType,
    override val storyId: String? = null,
    override val storyType: StoryType,
    override val mediaType: MediaType = MediaType.IMAGE,
    override val contentUrl: String = "file:///android_asset/image/story_error_background.png",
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
) : StoryUiModel()
