/*
 * Selects the stories source: either a single story id or a story owner's info.
 */
package com.dravador.stories.consumption.ui.item

import com.dravador.models.story.feed.StoryOwnerInfo

sealed class StoriesMode {
    data class StoryMode(val storyId: String) : StoriesMode()
    data class UserMode(val storyOwnerInfo: StoryOwnerInfo) : StoriesMode()
}
