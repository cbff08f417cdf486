/*
 * UI events the capture view model sends its fragment: open the camera, crop the given Uris, or
 * finish with a result code and optional images.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.net.Uri
import com.dravador.core.viewmodel.UiEvent

sealed class MediaCaptureContainerUiEvents : UiEvent {

    data class PassResult(val resultCode: Int, val images: ArrayList<Uri>?) :
        MediaCaptureContainerUiEvents()

    object LaunchCamera : MediaCaptureContainerUiEvents()
    data class LaunchCrop(val images: ArrayList<Uri>) : MediaCaptureContainerUiEvents()
}
