/*
 * The separate overlay image of a story in the Gson model ("overlay_media"): the url of the image
 * drawn over the media where the overlay is not baked in.
 */
package com.dravador.data_model.models.story.media

data class OverlayMediaContent(
    val url: String?
)
