/*
 * Parcelable outcome of the video preview: a replacement VideoDatum, or a bare Delete with no
 * data.
 */
package com.dravador.listing.editor.video.preview

import android.os.Parcelable
import com.dravador.ui.fragments.picker.VideoDatum
import kotlinx.android.parcel.Parcelize

sealed class PreviewResult : Parcelable {

    @Parcelize
    data class Replace(val video: VideoDatum) : PreviewResult()

    @Parcelize
    object Delete : PreviewResult()
}
