/*
 * Results a camera session reports: a finished capture with its media type and output file, or an
 * error for the UI.
 */
package com.dravador.ui.fragments.camera.session

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.story.MediaType
import java.io.File

sealed class CameraStatus {
    data class CaptureComplete(val mediaType: MediaType, val captureFile: File): CameraStatus()
    data class Error(val uiErrorData: UiErrorData): CameraStatus()
}
