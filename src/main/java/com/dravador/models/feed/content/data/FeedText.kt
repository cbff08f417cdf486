/*
 * A text of a feed section with the optional colour and style the server asks it to be shown in.
 */
package com.dravador.models.feed.content.data

data class FeedText(
    val text: String,
    val color: String?,
    val style: String?
)
