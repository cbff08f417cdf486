/*
 * Describes one story to play: its content type and media URL.
 */
package com.dravador.stories.player

import com.dravador.data_model.models.story.StoryContentType

data class StoryPlayerInput(
    val storyContentType: StoryContentType,
    val url: String
)
