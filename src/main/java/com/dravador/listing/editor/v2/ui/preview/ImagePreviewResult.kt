/*
 * Describes what an image preview returns: either delete the image at a position, or replace it
 * with a new local image, parcelable for passing back.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.os.Parcelable

import com.dravador.listing.editor.v2.ui.media.MediaState

import kotlinx.parcelize.Parcelize

sealed class ImagePreviewResult : Parcelable {
    abstract val position: Int

    @Parcelize
    data class Delete(override val position: Int) : ImagePreviewResult()

    @Parcelize
    data class Replace(override val position: Int, val image: MediaState.Image.Local) : ImagePreviewResult()
}
