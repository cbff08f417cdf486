/*
 * An image of a feed section: its url and, when the server knows them, its size in pixels.
 */
package com.dravador.models.feed.content.data

data class FeedImage(
    val url: String,
    val width: Int?,
    val height: Int?
)
