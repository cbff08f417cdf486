/*
 * Turns CameraX's callback-based photo save into a suspend call. It resumes with the saved image's
 * Uri or throws the capture error.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ImageCapture.takePicture(
    outputFileOptions: ImageCapture.OutputFileOptions,
    imageFile: File,
    executor: ExecutorService
): Uri = suspendCancellableCoroutine { cont ->
    takePicture(
        outputFileOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // savedUri is nullable, so the code falls back to a file Uri. ImageCaptureHelper
                // passes the same file it put in the output options.
                cont.resume(outputFileResults.savedUri ?: Uri.fromFile(imageFile))
            }

            override fun onError(exception: ImageCaptureException) {
                // The exception is rethrown at the caller's suspension point, where onClick turns
                // it into a Failed status.
                cont.resumeWithException(exception)
            }

        }
    )
}
