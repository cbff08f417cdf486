/*
 * Holds an optional local video selection and an optional server video id. EMPTY, where both are
 * null, means no video.
 */
package com.dravador.listing.editor.media

import android.os.Parcelable
import com.dravador.ui.fragments.picker.VideoDatum
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Video(val videoDatum: VideoDatum?, val serverVideoId: String?) : Parcelable {
    companion object {
        val EMPTY = Video(null, null)
    }
}
