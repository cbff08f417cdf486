/*
 * Ties one feed unit's content to its footer text, source actor, story type string and view.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.feed.FeedView
import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor

/**
 * The content can be any FeedContent implementation, such as Story or UserProfile.
 */
data class FeedUnitData(
    val content: FeedContent,
    val footer: String,
    val from: FeedActor,
    val storyType: String,
    val view: FeedView
)
