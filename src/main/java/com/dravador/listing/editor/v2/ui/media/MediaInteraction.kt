/*
 * Events a media list item sends to its callback, each with the adapter position of that item.
 */
package com.dravador.listing.editor.v2.ui.media

sealed class MediaInteraction {
    abstract val position: Int

    data class AddMore(override val position: Int): MediaInteraction()
    data class ImageClick(override val position: Int): MediaInteraction()
    data class VideoClick(override val position: Int): MediaInteraction()
}
