/*
 * Carries a story collection status, which may be null, plus a create-story visibility flag.
 */
package com.dravador.closet

import com.dravador.models.story.StoryCollectionStatus

sealed class StoryStatusUiModel {
    data class NewStoryStatus(
        val storyCollectionStatus: StoryCollectionStatus?,
        val shouldShowCreateStory: Boolean
    ) : StoryStatusUiModel()
}
