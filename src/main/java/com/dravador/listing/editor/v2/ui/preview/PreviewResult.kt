/*
 * Describes what a preview screen returns: a replacement local video or a deletion, each tagged
 * with the position of the item it applies to.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.os.Parcelable
import com.dravador.listing.editor.v2.ui.media.MediaState
import kotlinx.android.parcel.Parcelize

sealed class PreviewResult : Parcelable {
    abstract val position: Int

    @Parcelize
    data class Replace(override val position: Int, val video: MediaState.Video.Local) : PreviewResult()

    @Parcelize
    data class Delete(override val position: Int) : PreviewResult()
}
