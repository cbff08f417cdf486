/*
 * Defines the shape every viewable story exposes: fixed content fields plus mutable viewer-state
 * flags.
 */
package com.dravador.stories.consumption.model

import com.dravador.data.models.nested.UserReference
import com.dravador.data.models.story.MediaType
import com.dravador.data.models.story.StoryType

sealed class StoryUiModel {

    abstract val storyId: String
    abstract val storyType: StoryType
    abstract val mediaType: MediaType
    abstract val contentUrl: String
    /**
     * Nullable, unlike contentUrl, so a story may have no overlay.
     */
    abstract val overlayUrl: String?
    abstract val createdOn: String
    abstract val creator: UserReference
    abstract val overlayUiModels: List<OverlayUiModel>
    abstract val taggedListings: List<TaggerListingUiModel>
    /**
     * The vars below can be changed in place on a shared instance.
     */
    abstract var isFollowing: Boolean
    abstract var callerHasLiked: Boolean
    abstract var likeCount: Int
    abstract var isWatched: Boolean
    abstract var soundOn: Boolean

}
