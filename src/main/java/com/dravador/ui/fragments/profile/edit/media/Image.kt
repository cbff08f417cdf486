/*
 * A profile picture (avatar or header) as the edit form holds it: the one the server has, or one
 * just taken or picked on the device that still has to be uploaded.
 */
package com.dravador.ui.fragments.profile.edit.media

import android.net.Uri

sealed class Image {
    abstract val uri: Uri

    data class Remote(override val uri: Uri) : Image()

    data class Local(override val uri: Uri) : Image()
}
