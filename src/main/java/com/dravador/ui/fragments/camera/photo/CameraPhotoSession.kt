/*
 * Runs a camera preview session that can also capture still photos. Once the camera is configured,
 * it picks a JPEG output size near the display size and builds a PhotoHelper; the helper's surface
 * joins the session and its callback receives capture results. The overrides choose a preview size
 * from the SurfaceTexture sizes and then scale it so it covers the display. takePicture and the
 * capture surface need onCameraConfigured to have run first, and release clears the helper.
 */
package com.dravador.ui.fragments.camera.photo

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.util.Size
import android.view.Surface
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.CameraViewportRectView
import com.dravador.ui.fragments.camera.CameraUtils
import com.dravador.ui.fragments.camera.session.CameraConfiguration
import com.dravador.ui.fragments.camera.session.CameraPreviewSession
import com.dravador.ui.fragments.camera.session.DeviceData
import java.io.File

class CameraPhotoSession(
    private val deviceData: DeviceData,
    private val imageFile: File,
    private val viewportOverlay: CameraViewportRectView,
    private val textureView: AutoFitTextureView,
    mainHandler: Handler,
    private val finalSize: Size,
) : CameraPreviewSession(deviceData, textureView, mainHandler) {

    /**
     * Set in onCameraConfigured and cleared by release; while it is null, takePicture does nothing
     * and the session has no capture surface.
     */
    private var photoHelper: PhotoHelper? = null

    @Throws(CameraAccessException::class)
    override fun onCameraConfigured(cameraConfiguration: CameraConfiguration) {
        val characteristics =
            deviceData.cameraManager.getCameraCharacteristics(cameraConfiguration.cameraId)
        val map = requireNotNull(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))

        val areDimensionsSwapped =
            CameraUtils.areDimensionsSwapped(cameraConfiguration.sensorOrientation, deviceData.displayRotation)

        val displaySize = deviceData.displaySize

        // When the sensor is rotated relative to the display, the display axes are swapped so both
        // sizes are compared in the same orientation.
        val displayWidth = if (areDimensionsSwapped) displaySize.y else displaySize.x
        val displayHeight = if (areDimensionsSwapped) displaySize.x else displaySize.y
        val outputSizes = map.getOutputSizes(ImageFormat.JPEG)
        val size = CameraUtils.chooseOptimalSize(
            outputSizes,
            displayWidth,
            displayHeight,
        )
        // The helper writes to the shared status LiveData and uses the background handler.
        photoHelper = PhotoHelper(
            deviceData,
            CropImageMode(viewportOverlay, textureView, deviceData.displayRotation, finalSize, imageFile),
            backgroundHandler,
            cameraConfiguration,
            mutableCameraStatusLiveData,
            size,
        )
    }

    /**
     * Throws if called before onCameraConfigured or after release, because the helper is null
     * then.
     */
    override fun getAdditionSessionSurfaces(): List<Surface> = listOf(
        photoHelper?.surface ?: throw IllegalStateException("Trying to get image surface when the photo helper has been released.")
    )

    override fun calculatePreviewSize(
        configurationMap: StreamConfigurationMap,
        sensorOrientation: Int,
        deviceData: DeviceData,
    ): Size {
        val areDimensionsSwapped =
            CameraUtils.areDimensionsSwapped(sensorOrientation, deviceData.displayRotation)
        val displaySize = deviceData.displaySize

        val displayWidth: Int = if (areDimensionsSwapped) displaySize.y else displaySize.x
        val displayHeight: Int = if (areDimensionsSwapped) displaySize.x else displaySize.y
        val outputSizes = configurationMap.getOutputSizes(SurfaceTexture::class.java)
        return CameraUtils.chooseOptimalSize(
            outputSizes,
            displayWidth,
            displayHeight,
        )
    }

    /**
     * Scales the preview size so that it covers the display while keeping its aspect ratio.
     */
    override fun getScaledPreviewSize(previewSize: Size): Size {
        val displayRotation = deviceData.displayRotation
        val displaySize = deviceData.displaySize
        val sensorOrientation = cameraConfiguration.sensorOrientation
        val optimalSize =
            if (CameraUtils.areDimensionsSwapped(sensorOrientation, displayRotation)) {
                Size(previewSize.height, previewSize.width)
            } else {
                Size(previewSize.width, previewSize.height)
            }
        // For example, a 1920x1080 preview with swapped dimensions becomes 1080x1920, giving a
        // ratio of about 1.778; on a 1080x2340 display the width is 2340 / 1.778 = 1316, which is
        // at least 1080, so the result is 1316x2340.
        val optimalSizeRatio = optimalSize.height.toFloat() / optimalSize.width
        // First fits the display height; if that leaves the width narrower than the display, it
        // fits the width instead, so neither side falls short of the display apart from integer
        // truncation.
        val viewportSize = Size((displaySize.y / optimalSizeRatio).toInt(), displaySize.y).let { item ->
            if (item.width < displaySize.x) {
                Size(displaySize.x, (displaySize.x * optimalSizeRatio).toInt())
            } else item
        }
        return viewportSize
    }

    override fun getCaptureCallback(): CameraCaptureSession.CaptureCallback? = photoHelper?.captureCallback

    override fun release() {
        photoHelper?.release()
        photoHelper = null
    }

    fun takePicture(flashState: FlashState) {
        photoHelper?.initCameraSequence(this, flashState)
    }

    fun switchCamera() {
        // Passes release so the current helper is freed as part of the switch.
        switchCamera(this::release)
    }
}
