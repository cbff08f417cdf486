/*
 * Wraps story entries, their count, a type string and a nullable more value as feed content.
 */
package com.dravador.models.feed.content

import com.dravador.models.story.StoryData

data class Story(override val count: Int,
                 override val data: List<StoryData>,
                 override val more: FeedMore?,
                 override val type: String) : FeedContent
