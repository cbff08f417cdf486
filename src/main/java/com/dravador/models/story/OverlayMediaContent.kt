/*
 * The separate overlay image of a story (text and stickers drawn over the media) where it is not
 * baked into the media itself.
 */
package com.dravador.models.story

data class OverlayMediaContent(
    val url: String
)
