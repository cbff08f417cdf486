/*
 * Describes two ways to open stories: one story by its id, or a list of owners starting at a given
 * user id.
 */
package com.dravador.stories.consumption.ui.container

import com.dravador.models.story.feed.StoryOwnerInfo

sealed class StoriesContainerMode {
    data class StoryContainerMode(val storyId: String) : StoriesContainerMode()
    data class UserContainerMode(
        val storyOwnerInformation: List<StoryOwnerInfo>,
        val initialViewUserId: String,
    ) : StoriesContainerMode()
}
