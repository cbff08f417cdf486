/*
 * The story camera's capture: one Preview, an ImageCapture and a VideoCapture bound together, so a
 * tap saves a photo and a long press records a video until it ends, each to the file fileFactory
 * gives for its media type. Results arrive as CaptureStatus on status, as with the photo and video
 * helpers.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.annotation.SuppressLint
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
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

/**
 * lensFacing only decides photo mirroring, executor runs the capture coroutines and is passed to
 * the capture calls, and scope cancels any unfinished capture when its lifecycle ends.
 */
class StoriesCaptureHelper(
    previewSize: Size,
    resolution: Size,
    rotation: Int,
    private val lensFacing: Int,
    private val executor: ExecutorService,
    private val scope: LifecycleCoroutineScope,
    override val fileFactory: (MediaType) -> File
) : CaptureHelper {

    /**
     * The preview alone uses previewSize; all three share rotation, so saved photos and videos are
     * oriented as the preview shows them.
     */
    private val preview = Preview.Builder()
        .setTargetResolution(previewSize)
        .setTargetRotation(rotation)
        .build()

    /**
     * Flash starts off, and onClick sets the mode from the flash state before every shot.
     */
    private val imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setFlashMode(ImageCapture.FLASH_MODE_OFF)
        .setTargetResolution(resolution)
        .setTargetRotation(rotation)
        .build()

    @Suppress("deprecation")
    private val videoCapture = VideoCapture.Builder()
        .setTargetResolution(resolution)
        .setTargetRotation(rotation)
        .build()

    /**
     * With no replay and no buffer, a result emitted while nothing collects status is dropped, so
     * the screen must collect before capturing.
     */
    private val _status = MutableSharedFlow<CaptureStatus>()
    override val status: Flow<CaptureStatus> = _status.asSharedFlow()

    override fun setSurfaceProvider(surfaceProvider: Preview.SurfaceProvider) {
        preview.setSurfaceProvider(surfaceProvider)
    }

    override fun onClick(flashState: FlashState) {
        // The capture runs on the camera executor rather than the main thread, and is cancelled
        // with scope.
        scope.launch(executor.asCoroutineDispatcher()) {
            try {
                val file = fileFactory(MediaType.IMAGE)
                val metadata = ImageCapture.Metadata().apply {
                    // The front camera's photo is mirrored, as its preview is.
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                    .setMetadata(metadata)
                    .build()
                imageCapture.flashMode = flashState.toFlashMode()
                // CaptureComplete is emitted only after this call returns without throwing, with
                // the uri it gives back.
                val savedUri = imageCapture.takePicture(outputOptions, file, executor)
                _status.emit(CaptureStatus.CaptureComplete(MediaType.IMAGE, savedUri))
            } catch (exception: ImageCaptureException) {
                // Only an ImageCaptureException becomes a Failed status; it is mapped to UI error
                // data for the screen.
                _status.emit(CaptureStatus.Failed(exception, exception.toDravadorException().toUiErrorData()))
            }
        }
    }

    /** Recording runs until longPressEnd; the press is claimed at once. */
    @SuppressLint("MissingPermission")
    override fun longPressStart(flashState: FlashState): Boolean {
        scope.launch(executor.asCoroutineDispatcher()) {
            try {
                // Each recording gets a fresh file for MediaType.VIDEO from fileFactory.
                val file = fileFactory(MediaType.VIDEO)
                val outputOptions = VideoCapture.OutputFileOptions.Builder(file).build()
                val savedUri = videoCapture.startRecording(outputOptions, file, executor)
                // Emitted only after startRecording returns; the recording itself is ended by
                // longPressEnd.
                _status.emit(CaptureStatus.CaptureComplete(MediaType.VIDEO, savedUri))
            } catch (e: VideoCaptureException) {
                _status.emit(CaptureStatus.Failed(e, e.toDravadorException().toUiErrorData()))
            }
        }
        // Returns before recording starts, since the launch does not wait for it.
        return true
    }

    override fun longPressEnd(): Boolean {
        // Ends the recording no matter what started it, and claims the release by returning true.
        videoCapture.stopRecording()
        return true
    }

    /**
     * All three use cases are returned together so they are bound to the same camera at once.
     */
    override fun useCases(): Array<UseCase> = arrayOf(preview, imageCapture, videoCapture)
}
