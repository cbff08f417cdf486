/*
 * A video file on the device that a promo upload was started from, kept so the preview can play
 * it while the upload runs.
 */
package com.dravador.listing.editor.v2.ui.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalVideo(val fileUri: Uri) : Parcelable
