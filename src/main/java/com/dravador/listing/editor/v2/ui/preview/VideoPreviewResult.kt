/*
 * Describes what a video preview returns: either delete the video at a position, or replace it
 * with a new local video, parcelable for passing back.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.os.Parcelable

import com.dravador.listing.editor.v2.ui.media.MediaState

import kotlinx.parcelize.Parcelize

sealed class VideoPreviewResult: Parcelable {
    abstract val position: Int

    @Parcelize
    data class Delete(override val position: Int): VideoPreviewResult()

    @Parcelize
    data class Replace(override val position: Int, val video: MediaState.Video.Local): VideoPreviewResult()
}
