/*
 * Sets up a CameraX preview and video capture with the same target rotation, and records video for
 * as long as a long press lasts. When a long press starts, a coroutine runs on the executor's
 * dispatcher. It creates a file from fileFactory and suspends until the recording finishes. It
 * then emits CaptureComplete with the Uri, or Failed if a VideoCaptureException is thrown. When
 * the long press ends, stopRecording is called, which lets that suspended call finish. A tap does
 * nothing, and useCases hands both use cases to whoever binds the camera.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.annotation.SuppressLint
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.VideoCapture
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.fragments.camera.photo.FlashState
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VideoCaptureHelper(
    videoSize: Size,
    rotation: Int,
    private val executor: ExecutorService,
    private val scope: LifecycleCoroutineScope,
    override val fileFactory: (MediaType) -> File,
) : CaptureHelper {

    @Suppress("deprecation")
    private val preview = Preview.Builder()
        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
        .setTargetRotation(rotation)
        .build()

    @Suppress("deprecation")
    private val videoCapture = VideoCapture.Builder()
        .setTargetResolution(videoSize)
        .setTargetRotation(rotation)
        .build()

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has
     * received the value, and a status emitted while nothing collects is lost.
     */
    private val _status: MutableSharedFlow<CaptureStatus> = MutableSharedFlow()
    override val status: Flow<CaptureStatus>
        get() = _status.asSharedFlow()

    init {
        // The float ratios must match exactly. For example, 1080x1920 gives 120 on both sides and
        // passes, while 1920x1080 gives about 213.3 against 67.5 and throws IllegalStateException.
        check((videoSize.width / 9f == videoSize.height / 16f)) {
            "The ratio for video should be 9 to 16."
        }
    }

    override fun setSurfaceProvider(surfaceProvider: Preview.SurfaceProvider) {
        preview.setSurfaceProvider(surfaceProvider)
    }

    override fun onClick(flashState: FlashState) {
        // no-op
    }

    @SuppressLint("MissingPermission")
    override fun longPressStart(flashState: FlashState): Boolean {
        // The launch is asynchronous, so the method returns before recording has actually started.
        scope.launch(executor.asCoroutineDispatcher()) {
            try {
                val imageFile = fileFactory(MediaType.VIDEO)
                val outputFileOptions = VideoCapture.OutputFileOptions.Builder(imageFile).build()
                // Suspends for the whole recording, until stopRecording or an error makes CameraX
                // call back on the executor.
                val savedUri = videoCapture.startRecording(outputFileOptions, imageFile, executor)
                _status.emit(CaptureStatus.CaptureComplete(MediaType.VIDEO, savedUri))
            } catch (e: VideoCaptureException) {
                val error = e.toDravadorException().toUiErrorData()
                _status.emit(CaptureStatus.Failed(e, error))
            }
        }
        return true
    }

    override fun longPressEnd(): Boolean {
        // The recording's saved or error callback is what resumes the coroutine started in
        // longPressStart.
        videoCapture.stopRecording()
        return true
    }

    override fun useCases(): Array<UseCase> {
        return arrayOf(preview, videoCapture)
    }
}
