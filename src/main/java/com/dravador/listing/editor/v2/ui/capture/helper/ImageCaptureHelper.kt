/*
 * Takes still photos with CameraX. A Preview and an ImageCapture are built with the same target
 * resolution and rotation. Each onClick saves one photo to a new file from fileFactory on the
 * executor and reports the result as a CaptureStatus on a shared flow. The use cases from useCases
 * must be bound to a camera for capture to work.
 */
package com.dravador.listing.editor.v2.ui.capture.helper

import android.util.Rational
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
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

class ImageCaptureHelper(
    previewSize: Size,
    private val imageSize: Size,
    rotation: Int,
    private val lensFacing: Int,
    private val executor: ExecutorService,
    private val scope: LifecycleCoroutineScope,
    override val fileFactory: (MediaType) -> File
) : CaptureHelper {

    private val preview = Preview.Builder()
        .setTargetResolution(previewSize)
        .setTargetRotation(rotation)
        .build()

    /**
     * Capture favours low latency and starts with flash off, but flash is set again from
     * FlashState on every click. It targets previewSize rather than imageSize, so frames match the
     * preview before cropping.
     */
    private val imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setFlashMode(ImageCapture.FLASH_MODE_OFF)
        .setTargetResolution(previewSize)
        .setTargetRotation(rotation)
        .build()
        .apply {
            // imageSize only sets the crop ratio. For example, 1080x1440 gives 3:4, so the saved
            // photo is cropped to that shape.
            setCropAspectRatio(Rational(imageSize.width, imageSize.height))
        }

    /**
     * This flow has no replay or buffer, so a status emitted while nothing collects is dropped.
     */
    private val _status = MutableSharedFlow<CaptureStatus>()
    override val status: Flow<CaptureStatus> = _status.asSharedFlow()

    override fun setSurfaceProvider(surfaceProvider: Preview.SurfaceProvider) {
        preview.setSurfaceProvider(surfaceProvider)
    }

    override fun onClick(flashState: FlashState) {
        // Runs on the camera executor, so file creation and saving stay off the main thread. The
        // lifecycle scope cancels the job when the lifecycle ends.
        scope.launch(executor.asCoroutineDispatcher()) {
            try {
                val file = fileFactory(MediaType.IMAGE)

                // Setup image capture metadata
                val metadata = ImageCapture.Metadata().apply {
                    // Mirror image when using the front camera
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }

                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                    .setMetadata(metadata)
                    .build()

                imageCapture.flashMode = flashState.toFlashMode()
                // Suspends until the file is written, then yields its Uri. A failed save throws
                // ImageCaptureException, which becomes Failed below; other exceptions are not
                // caught.
                val savedUri = imageCapture.takePicture(outputOptions, file, executor)
                _status.emit(CaptureStatus.CaptureComplete(MediaType.IMAGE, savedUri))
            } catch (exception: ImageCaptureException) {
                _status.emit(
                    CaptureStatus.Failed(
                        exception,
                        exception.toDravadorException().toUiErrorData()
                    )
                )
            }
        }
    }

    /**
     * Long presses do nothing for photos, and both calls just return false.
     */
    override fun longPressStart(flashState: FlashState): Boolean = false

    override fun longPressEnd(): Boolean = false

    /**
     * Both use cases come from this instance, so the preview and the photo share rotation and
     * target resolution.
     */
    override fun useCases(): Array<UseCase> = arrayOf(preview, imageCapture)

}
