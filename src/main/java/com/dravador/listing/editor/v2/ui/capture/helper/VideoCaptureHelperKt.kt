/*
 * Turns CameraX's callback-based VideoCapture.startRecording into a suspending call that returns
 * the saved video's Uri. The coroutine stays suspended until CameraX invokes exactly one callback
 * on the given executor. On success it resumes with a Uri, and on error it resumes by throwing
 * VideoCaptureException.
 */
@file:JvmName("VideoCaptureHelperKt")

package com.dravador.listing.editor.v2.ui.capture.helper

import android.net.Uri
import androidx.camera.core.VideoCapture
import androidx.core.net.toUri
import java.io.File
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun VideoCapture.startRecording(
    outputFileOptions: VideoCapture.OutputFileOptions,
    videoFile: File,
    executor: ExecutorService,
): Uri {
    return suspendCancellableCoroutine { continuation ->
        startRecording(
            outputFileOptions,
            executor,
            object : VideoCapture.OnVideoSavedCallback {
                // When the results carry no savedUri, it falls back to videoFile's file Uri. For
                // that Uri to be right, videoFile must be the file the output options were built
                // with.
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    // Return the output file uri
                    continuation.resume(outputFileResults.savedUri ?: videoFile.toUri())
                }

                override fun onError(
                    videoCaptureError: Int,
                    message: String,
                    cause: Throwable?,
                ) {
                    // The error message carries CameraX's integer error code along with its text,
                    // and the original cause is kept as the exception's cause.
                    continuation.resumeWithException(
                        VideoCaptureException(
                            "Error code: $videoCaptureError, message: $message",
                            cause,
                        ),
                    )
                }
            },
        )
    }
}
