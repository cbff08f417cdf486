/*
 * Parcelable record of a chosen video: whether it came from the gallery, its length, its video and
 * thumbnail URIs, and its overlays.
 */
package com.dravador.ui.fragments.picker

import android.net.Uri
import android.os.Parcelable
import com.dravador.data_model.models.video.Overlay
import java.time.Duration
import kotlinx.parcelize.Parcelize

/**
 * overlayUri defaults to null and overlays to an empty list, so callers may leave out both.
 */
@Parcelize
data class VideoDatum(
    val isGallery: Boolean,
    val videoUri: Uri,
    val duration: Duration,
    val thumbnailUri: Uri,
    val overlayUri: Uri? = null,
    val overlays: ArrayList<Overlay> = arrayListOf()
) : Parcelable
