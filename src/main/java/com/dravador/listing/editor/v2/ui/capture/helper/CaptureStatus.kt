/*
 * Defines the two outcomes of a capture: a saved file with its media type and Uri, or a failure
 * with its exception and error data for display.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.net.Uri
import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.story.MediaType

sealed class CaptureStatus {

    data class CaptureComplete(
        val mediaType: MediaType,
        val uri: Uri
    ) : CaptureStatus()

    data class Failed(
        val exception: java.lang.Exception,
        val uiErrorData: UiErrorData
    ) : CaptureStatus()

}
