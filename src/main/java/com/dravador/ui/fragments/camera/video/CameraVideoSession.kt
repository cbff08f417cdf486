/*
 * Runs a camera preview session that both records video and takes still photos, with every output
 * held to a 720-pixel width relative to the display. When the base session reports a
 * configuration, onCameraConfigured checks the preview width, then builds a VideoHelper for
 * MediaRecorder output and a PhotoHelper for JPEG output. Both helpers share the background
 * handler and the status LiveData. Recording, photo and capture-callback calls go through these
 * helpers, which stay null until configured and are cleared again by release or stopRecording.
 */
package com.dravador.ui.fragments.camera.video

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaRecorder
import android.os.Handler
import android.util.Size
import android.view.Surface
import com.dravador.stories.VideoCreationUnsupportedException
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.fragments.camera.CameraUtils
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.camera.photo.FullScreenImageMode
import com.dravador.ui.fragments.camera.photo.PhotoHelper
import com.dravador.ui.fragments.camera.session.CameraConfiguration
import com.dravador.ui.fragments.camera.session.CameraPreviewSession
import com.dravador.ui.fragments.camera.session.DeviceData
import timber.log.Timber
import java.io.File
import java.time.Duration
import kotlin.math.min

/**
 * minDuration and maxDuration go unchanged to every VideoHelper built here, and imageFile reaches
 * the PhotoHelper wrapped in FullScreenImageMode.
 */
class CameraVideoSession(private val deviceData: DeviceData, private val imageFile: File,
                         private val videoFile: File, textureView: AutoFitTextureView, mainHandler: Handler,
                         private val minDuration: Duration,
                         private val maxDuration: Duration) :
    CameraPreviewSession(deviceData, textureView, mainHandler) {

    private var photoHelper: PhotoHelper? = null
    private var videoHelper: VideoHelper? = null

    /**
     * Holds the length of the last finished recording, copied from the VideoHelper in
     * stopRecording; it stays zero if no helper existed then.
     */
    var videoDuration: Duration = Duration.ZERO
        private set

    fun startRecording(flashState: FlashState) {
        Timber.v("startRecording")
        // Does nothing unless both a preview surface and a configured VideoHelper exist.
        previewSurface?.let { previewSurface ->
            videoHelper?.startRecording(this, previewSurface, flashState)
        }
    }

    fun stopRecording() {
        Timber.v("stopRecording")
        // All teardown happens inside the block handed to closeCamera.
        closeCamera {
            videoHelper?.stopRecording()
            // The duration must be read before the helper is cleared, or it would always come back
            // as zero.
            videoDuration = videoHelper?.videoDuration ?: Duration.ZERO
            videoHelper = null
            photoHelper?.release()
            photoHelper = null
        }
    }

    fun takePhoto(flashState: FlashState) {
        // Has no effect before onCameraConfigured creates the PhotoHelper or after it has been
        // released.
        photoHelper?.initCameraSequence(this, flashState)
    }

    fun switchCamera() {
        // Passing release drops both helpers, and only onCameraConfigured builds new ones.
        switchCamera { release() }
    }

    fun restartCamera() {
        openCamera()
    }

    /* Override */

    override fun onCameraConfigured(cameraConfiguration: CameraConfiguration) {
        val cameraManager = deviceData.cameraManager

        // When dimensions are swapped, the sensor height is the display-relative width, so that
        // side is the one compared.
        val previewSize = if (CameraUtils.areDimensionsSwapped(cameraConfiguration.sensorOrientation, deviceData.displayRotation)) {
            cameraConfiguration.previewSize.height
        } else {
            cameraConfiguration.previewSize.width
        }

        // Rejects the configuration before any helper is built unless the display-relative width
        // is exactly 720.
        if (previewSize != REQUIRED_VIDEO_WIDTH) {
            throw VideoCreationUnsupportedException("Preview size is not in range : ${cameraConfiguration.previewSize}")
        }

        videoHelper = createVideoHelper(cameraConfiguration, cameraManager)
        photoHelper = createPhotoHelper(cameraConfiguration, cameraManager)
    }

    override fun getCaptureCallback(): CameraCaptureSession.CaptureCallback? {
        return photoHelper?.captureCallback
    }

    override fun getAdditionSessionSurfaces(): List<Surface> {
        // Precondition: onCameraConfigured has run and release has not; otherwise this throws.
        val imageSurface = photoHelper?.surface
            ?: throw IllegalStateException("Trying to get image surface when the photo helper has been released.")
        return listOf(imageSurface)
    }

    override fun calculatePreviewSize(
        configurationMap: StreamConfigurationMap,
        sensorOrientation: Int,
        deviceData: DeviceData
    ): Size {
        // Candidates are the sizes the camera can stream into a SurfaceTexture, narrowed by the
        // same 720 rule as the video and photo outputs.
        val choices = configurationMap.getOutputSizes(SurfaceTexture::class.java)
        return optimalSizeForStories(choices, sensorOrientation, deviceData)
    }

    override fun getScaledPreviewSize(previewSize: Size): Size {
        val displayRotation = deviceData.displayRotation
        val displaySize = deviceData.displaySize
        val sensorOrientation = cameraConfiguration.sensorOrientation

        // Find out if we need to swap dimension to get the preview size relative to sensor
        // coordinate.
        val swappedDimensions = CameraUtils.areDimensionsSwapped(sensorOrientation, displayRotation)

        val rotatedPreviewSize = if (swappedDimensions) {
            Size(previewSize.height, previewSize.width)
        } else {
            Size(previewSize.width, previewSize.height)
        }
        val previewHeight = rotatedPreviewSize.height
        val previewWidth = rotatedPreviewSize.width

        // Example: a preview of 1280x720 swapped to 720x1280 on a 1080x2340 display gives ratioH
        // 1.83 and ratioW 1.5, so the smaller 1.5 scales it to 1080x1920, fitting inside the
        // display.
        val ratioH = displaySize.y.toFloat() / previewHeight
        val ratioW = displaySize.x.toFloat() / previewWidth

        val ratio: Float = min(ratioH, ratioW)

        return Size((previewWidth * ratio).toInt(), (previewHeight * ratio).toInt())
    }

    override fun release() {
        // Each helper is released before its reference is cleared, so a second call finds both
        // null and does nothing.
        videoHelper?.release()
        videoHelper = null

        photoHelper?.release()
        photoHelper = null
    }

    /* Helper */

    private fun optimalSizeForStories(choices: Array<Size>, sensorOrientation: Int, deviceData: DeviceData): Size {
        val swappedDimensions = CameraUtils.areDimensionsSwapped(sensorOrientation, deviceData.displayRotation)
        val displaySize = deviceData.displaySize

        val maxPreviewHeight: Int
        val maxPreviewWidth: Int

        // Both branches derive the 16:9 bounds from displaySize.x, e.g. 1080 gives 1080 * 16 / 9 =
        // 1920 with integer division, applied to height when swapped and to width otherwise.
        if (swappedDimensions) {
            maxPreviewWidth = displaySize.x
            maxPreviewHeight = maxPreviewWidth * 16 / 9 // 16:9 ratio
        } else {
            maxPreviewHeight = displaySize.x
            maxPreviewWidth = maxPreviewHeight * 16 / 9
        }

        // Keep only sizes whose width, relative to the display, matches the required video width
        val filteredBySize = choices.filter { size ->
            when {
                swappedDimensions -> size.height == REQUIRED_VIDEO_WIDTH
                else -> size.width == REQUIRED_VIDEO_WIDTH
            }
        }.toTypedArray()

        // The filtered list and the 16:9 bounds decide the result together.
        return CameraUtils.chooseOptimalSize(filteredBySize, maxPreviewHeight, maxPreviewWidth)
    }

    private fun createVideoHelper(cameraConfiguration: CameraConfiguration, cameraManager: CameraManager): VideoHelper {
        val characteristics = cameraManager.getCameraCharacteristics(cameraConfiguration.cameraId)
        // Both helper builders throw here if the camera reports no stream configuration map.
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?:
        throw IllegalArgumentException("Cannot get available preview/video sizes")

        // MediaRecorder sizes pass through the same filter, so the recording keeps the 720 width
        // the preview was checked for.
        val previewSize = map.getOutputSizes(MediaRecorder::class.java).let { choices ->
            optimalSizeForStories(choices, cameraConfiguration.sensorOrientation, deviceData)
        }

        // Rotation between sensor and display, handed to the VideoHelper for the recorded output.
        val desiredOutputOrientation = CameraUtils.desiredOutputOrientation(deviceData.displayRotation, cameraConfiguration.sensorOrientation)

        return VideoHelper(previewSize, desiredOutputOrientation, videoFile, backgroundHandler,
            mutableCameraStatusLiveData, minDuration, maxDuration)
    }

    private fun createPhotoHelper(cameraConfiguration: CameraConfiguration, cameraManager: CameraManager): PhotoHelper {
        val characteristics = cameraManager.getCameraCharacteristics(cameraConfiguration.cameraId)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?:
        throw IllegalArgumentException("Cannot get available preview/video sizes")

        // JPEG sizes use the same filter, so photos share the video's 720 width.
        val imageSize = map.getOutputSizes(ImageFormat.JPEG).let { choices ->
            optimalSizeForStories(choices, cameraConfiguration.sensorOrientation, deviceData)
        }

        return PhotoHelper(deviceData, FullScreenImageMode(imageFile), backgroundHandler,
            cameraConfiguration, mutableCameraStatusLiveData, imageSize)
    }

    companion object {
        private const val REQUIRED_VIDEO_WIDTH = 720
    }

}
