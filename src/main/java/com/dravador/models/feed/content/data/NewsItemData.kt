/*
 * Immutable news entry with a required id, message and icon; actor and target may be null.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.target.Target

data class NewsItemData constructor(
    val id: String,
    val actor: FeedActor?,
    val message: String,
    val icon: FeedImage,
    val read: Boolean = false,
    val target: Target?
)
