/*
 * Pairs an image and text with a target for a message; no field may be null.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.target.Target

data class CpuMessageData(
    val image: FeedImage,
    val target: Target,
    val text: FeedText
)
