/*
 * Parcelable outcome of capture: either picked images and videos with their source, or a singleton
 * asking to show drafts.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.net.Uri
import android.os.Parcelable
import com.dravador.ui.fragments.picker.VideoDatum
import kotlinx.parcelize.Parcelize

sealed class MediaResult : Parcelable {
    @Parcelize
    data class Media(
        val imageList: ArrayList<Uri>?,
        val videoList: ArrayList<VideoDatum>?,
        val fromCamera: Boolean,
    ) : MediaResult() {
        /**
         * Throws when both lists are null or empty, so every Media carries at least one item.
         */
        init {
            if (imageList.isNullOrEmpty() && videoList.isNullOrEmpty()) {
                throw IllegalArgumentException("We should not be creating this result without images or videos")
            }
        }
    }

    @Parcelize
    object ShowDrafts : MediaResult()
}
