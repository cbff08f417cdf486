/*
 * Holds a banner's required message plus an optional actor, target and background colour string.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.target.Target

data class BannerItemData(
    val message: String,
    val actor: FeedActor?,
    val target: Target?,
    val bgColor: String?
)
