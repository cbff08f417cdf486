/*
 * Immutable pairing of a required FeedImage with a required FeedText.
 */
package com.dravador.models.feed.content.data

data class InfoMessageData(val image: FeedImage, val text: FeedText)
