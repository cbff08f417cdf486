/*
 * The show editor's cover image: Local is a picture just taken or picked on the device (uploaded
 * with the show), Remote one the show already has on the server (kept by its id). Parcelable so
 * the form survives being saved and restored.
 */
package com.dravador.ui.fragments.livestream.create.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LivestreamEditorMediaState : Parcelable {

    sealed class Image : LivestreamEditorMediaState() {
        abstract val uri: Uri

        @Parcelize
        data class Local(override val uri: Uri) : Image()

        @Parcelize
        data class Remote(val id: String, override val uri: Uri) : Image()
    }
}
