package com.dravador.ui.fragments.camera.session

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.stories.VideoCreationUnsupportedException
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.fragments.camera.getCameraId

import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.math.max

import timber.log.Timber

/**
 * This class deals with everything that has to do with the preview session. This class manages
 * the camera preview TextureView and its callback, as well as the background thread and handler.
 * This class also translates some camera callbacks into specific [CameraStatus] variants and posts
 * the resulting status updates to [cameraStatus]. Descendants provide the preview sizes, extra
 * session surfaces, the capture callback and their own cleanup through abstract members, and
 * receive updates about the camera configuration via an abstract callback.
 */
abstract class CameraPreviewSession(
    private val deviceData: DeviceData,
    private val textureView: AutoFitTextureView,
    private val mainHandler: Handler,
) : DefaultLifecycleObserver {

    /**
     * Added to the capture session ahead of the preview surface.
     */
    abstract fun getAdditionSessionSurfaces(): List<Surface>

    /**
     * True only between an onResume that opened the camera and the next onPause, so onPause closes
     * only what onResume opened.
     */
    private var closeCamera = false
    /** Guards opening and closing of the camera device.
     */
    protected val cameraOpenCloseLock = Semaphore(1)

    /**
     * Must be assigned by openCamera before any surface callback or transform reads it.
     */
    lateinit var cameraConfiguration: CameraConfiguration

    /**
     * Updated with postValue because callbacks arrive on the background handler thread.
     */
    protected val mutableCameraStatusLiveData = MutableLiveData<Event<CameraStatus>>()

    /**
     * This LiveData is public and intended to be observed from outside this class. Because
     * [CameraStatus.Error] variants hold [UiErrorData], all the data necessary to display errors is
     * accessible from outside of this class.
     */
    val cameraStatus: LiveData<Event<CameraStatus>> get() = mutableCameraStatusLiveData

    /** User controlled flag to prevent the camera from maintaining a stream. */
    var ignoreOpen = false

    /**
     * Written from camera callbacks on the background thread and read from the main thread.
     */
    @Volatile
    var cameraDevice: CameraDevice? = null
    @Volatile
    var captureSession: CameraCaptureSession? = null
    @Volatile
    var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Released and cleared in closeCamera. Set only when a preview session is built.
     */
    protected var previewSurface: Surface? = null
        private set

    /** An additional thread for running tasks that shouldn't block the UI.
     */
    private var backgroundThread: HandlerThread? = null

    /** A [Handler] for running tasks in the background.
     */
    protected var backgroundHandler: Handler? = null

    /** Internal flag for the currently displayed camera.
     */
    private var facing = CameraCharacteristics.LENS_FACING_BACK

    abstract fun getCaptureCallback(): CameraCaptureSession.CaptureCallback?

    abstract fun calculatePreviewSize(
        configurationMap: StreamConfigurationMap,
        sensorOrientation: Int,
        deviceData: DeviceData
    ): Size

    abstract fun getScaledPreviewSize(previewSize: Size): Size

    /** A [CameraDevice.StateCallback] is used to open the [CameraDevice] asynchronously. */
    private val stateCallback = object : CameraDevice.StateCallback() {

        // Releases the permit taken in openCamera before the preview session is built.
        override fun onOpened(camera: CameraDevice) {
            Timber.v("STATE: OPEN")
            // This method is called when the camera is opened. We start a camera preview here.
            cameraOpenCloseLock.release()
            cameraDevice = camera
            createCameraPreviewSession()
        }

        override fun onClosed(camera: CameraDevice) {
            Timber.v("STATE: CLOSED")
            super.onClosed(camera)
            cameraOpenCloseLock.release()
        }

        // Before onOpened the permit is still held, so the device is closed directly and onClosed
        // returns the permit. Otherwise closeCamera takes the permit and onClosed returns it.
        override fun onDisconnected(camera: CameraDevice) {
            Timber.v("STATE: DIS")
            if (cameraDevice == null) camera.close() else closeCamera()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            Timber.v("STATE: ERROR")
            if (cameraDevice == null) camera.close() else closeCamera()
            cameraDevice = null
            val uiErrorData = IllegalStateException("The camera encountered an error : $error")
                .toDravadorException()
                .toUiErrorData(
                    alternateErrorFormat = StringResOnly(R.string.error_default_message)
                )
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        // Opens the camera on a size change, without the aspect-ratio check, only when no device
        // is open yet. The transform is reapplied each time.
        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            if (cameraDevice == null) openCamera(width, height) else configureTransform(width, height)
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            setAspectRatioAndOpenCamera(textureViewWidth = width, textureViewHeight = height)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.v("onResume")
        if (!ignoreOpen) {
            closeCamera = true
            startBackgroundThread()
            openCamera()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.v("onPause")
        if (closeCamera) {
            closeCamera = false
            closeCamera { release() }
        }
        // Stopping is posted through the background handler so already queued camera work runs
        // first. It is then joined from the main thread, because a thread cannot join itself.
        val thread = backgroundThread
        backgroundHandler?.post {
            mainHandler.post {
                if (backgroundThread === thread) stopBackgroundThread() else thread?.quitSafely()
            }
        }
    }

    /**
     * The configuration is built first because the transform and aspect ratio code read it. The
     * listener covers the case where the surface becomes available later.
     */
    protected fun openCamera() {
        // A device without a (usable) camera is reported as a camera error, not thrown.
        cameraConfiguration = try { createCameraConfiguration() } catch (e: Exception) {
            val uiErrorData = e.toDravadorException().toUiErrorData(alternateErrorFormat = StringResOnly(R.string.camera_error_message))
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
            return
        }
        textureView.setSurfaceTextureListener(surfaceTextureListener)
        if (textureView.isAvailable) {
            Timber.v("Start Preview open camera")
            setAspectRatioAndOpenCamera(
                textureViewWidth = textureView.width,
                textureViewHeight = textureView.height
            )
        }
    }

    protected fun closeCamera(cleanUp: () -> Unit = {}) {
        try {
            Timber.v("Close START")
            // The permit taken here is returned by onClosed after the device below has closed, or
            // right away when no device is open.
            cameraOpenCloseLock.acquire()
            Timber.v("Close AFTER LOCK")
            textureView.setSurfaceTextureListener(null)
            previewRequestBuilder = null
            previewSurface?.release()
            previewSurface = null
            captureSession?.close()
            captureSession = null
            // Runs after the session is closed and before the device is closed.
            cleanUp()
            cameraDevice?.close() ?: cameraOpenCloseLock.release()
            cameraDevice = null
            Timber.v("Close OVER")
        } catch (e: InterruptedException) {
            throw IllegalStateException("Interrupted while trying to close camera.", e)
        }
    }

    protected fun switchCamera(cleanUp: () -> Unit) {
        // Any facing other than front, including external, switches to front. The new facing must
        // be set before reopening, because createCameraConfiguration reads it.
        facing = when (facing) {
            CameraCharacteristics.LENS_FACING_FRONT -> {
                CameraCharacteristics.LENS_FACING_BACK
            }
            else -> {
                CameraCharacteristics.LENS_FACING_FRONT
            }
        }
        closeCamera(cleanUp)
        openCamera()
    }

    private fun createCameraConfiguration(): CameraConfiguration {
        Timber.v("createCameraConfiguration")
        val cameraId = deviceData.cameraManager.getCameraId(facing)
        val characteristics = deviceData.cameraManager.getCameraCharacteristics(cameraId)

        // Throws IllegalArgumentException if the device reports no stream configuration map. The
        // exception is not caught here.
        val configurationMap = requireNotNull(
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        )

        val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            ?: false
        // Initialize [afModes] to an empty [IntArray] limits the number of nullable branches.
        val afModes =
            characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES) ?: intArrayOf()
        // An empty mode list means no autofocus. Otherwise the mode is supported if continuous
        // picture is listed or the first listed mode is not OFF.
        val autoFocusSupported = afModes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) ||
                (afModes.isNotEmpty() && afModes.first() != CaptureRequest.CONTROL_AF_MODE_OFF)

        // Defaults to 0 degrees when the sensor orientation is not reported.
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val previewSize = calculatePreviewSize(
            configurationMap, sensorOrientation, deviceData
        )
        return CameraConfiguration(
            cameraId = cameraId,
            previewSize = previewSize,
            flashSupported = flashAvailable,
            autoFocusSupported = autoFocusSupported,
            sensorOrientation = sensorOrientation
        )
    }

    /** Opens the camera specified by [CameraConfiguration.cameraId]. */
    private fun openCamera(width: Int, height: Int) {
        Timber.v("openCamera: Width: $width, Height: $height")
        configureTransform(width, height)
        var lockAcquired = false
        try {
            // Wait up to 2.5 seconds for the camera lock
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw IllegalStateException("Lock could not be acquired")
            }
            lockAcquired = true
            // Runs before the device is opened. Anything it throws is reported as a camera error
            // status, and the lock is released.
            onCameraConfigured(cameraConfiguration)
            deviceData.cameraManager.openCamera(
                cameraConfiguration.cameraId,
                stateCallback,
                backgroundHandler
            )
        } catch (e: Exception) {
            if (lockAcquired) cameraOpenCloseLock.release()
            val uiErrorData = e.toDravadorException().toUiErrorData(
                alternateErrorFormat =  StringResOnly(R.string.camera_error_message)
            )
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
        }
    }

    /** Configures the necessary [Matrix] transformation to `textureView`.
     *  This method should be called after the camera configuration is created
     *  and also the size of `textureView` is fixed.
     *  */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        Timber.v("configureTransform width: $viewWidth, height: $viewHeight")
        val rotation = deviceData.displayRotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped so the buffer rectangle is in view orientation. A 1920x1080
        // preview gives a 1080x1920 rectangle.
        val bufferRect = RectF(
            0f,
            0f,
            cameraConfiguration.previewSize.height.toFloat(),
            cameraConfiguration.previewSize.width.toFloat()
        )
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                // Scale example: a 1080x1920 view and a 1920x1080 preview give max(1920/1080,
                // 1080/1920) ≈ 1.78.
                val scale = max(
                    viewHeight.toFloat() / cameraConfiguration.previewSize.height,
                    viewWidth.toFloat() / cameraConfiguration.previewSize.width
                )
                with(matrix) {
                    postScale(scale, scale, centerX, centerY)
                    // ROTATION_90 is 1 and ROTATION_270 is 3, so this rotates by -90 and +90
                    // degrees.
                    postRotate(90f * (rotation - 2), centerX, centerY)
                }
            }
            // For ROTATION_0 the matrix stays identity, so the buffer is shown untransformed.
            Surface.ROTATION_180 -> matrix.postRotate(180f, centerX, centerY)
        }
        textureView.setTransform(matrix)
    }

    /**
     * Creates a new [CameraCaptureSession] for camera preview. This method is called when the
     * [CameraDevice] has successfully opened the camera. This sets up a preview surface together
     * with the additional session surfaces.
     */
    private fun createCameraPreviewSession() {
        Timber.v("createCameraPreviewSession")
        // Skips building a session when the user has disabled streaming, but the device stays
        // open.
        if (ignoreOpen) return
        try {
            // We configure the size of default buffer to be the size of camera preview we want.
            val previewSurfaceTexture = textureView.surfaceTexture ?: throw IllegalStateException(
                "Required value was null."
            )
            // The buffer size must be set before the Surface is created, so camera frames match
            // the chosen preview size.
            previewSurfaceTexture.setDefaultBufferSize(
                cameraConfiguration.previewSize.width,
                cameraConfiguration.previewSize.height
            )

            // This is the output Surface we need to start preview.
            val surface = Surface(previewSurfaceTexture)
            this.previewSurface = surface

            val surfaces: MutableList<Surface> = mutableListOf()

            Timber.v("Before adding the surfaces")

            surfaces.addAll(getAdditionSessionSurfaces())
            surfaces.add(surface)

            val autoFocusMode = if (cameraConfiguration.autoFocusSupported) {
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            } else {
                CaptureRequest.CONTROL_AF_MODE_OFF
            }

            // Here, we build the preview request targeting the preview surface.
            previewRequestBuilder = cameraDevice?.createCaptureRequest(
                CameraDevice.TEMPLATE_PREVIEW
            )?.apply {
                set(CaptureRequest.CONTROL_AF_MODE, autoFocusMode)
                // Only the preview surface receives the repeating request. The additional surfaces
                // are part of the session but get no frames from this request.
                addTarget(surface)
            }

            Timber.v("Preview Surface validity: ${surface.isValid} ")

            // Here, we create a CameraCaptureSession for camera preview.
            cameraDevice?.createCaptureSession(
                surfaces,
                object : CameraCaptureSession.StateCallback() {

                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        Timber.v("Preview Session Configured")
                        // The camera is already closed
                        if (cameraDevice == null) return

                        // When the session is ready, we start displaying the preview.
                        captureSession = cameraCaptureSession
                        onCaptureSessionCreated()
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        val uiErrorData = IllegalStateException(
                            "Configuration failed."
                        ).toDravadorException().toUiErrorData(
                            alternateErrorFormat = StringResOnly(R.string.error_default_message)
                        )
                        mutableCameraStatusLiveData.postValue(
                            Event(CameraStatus.Error(uiErrorData))
                        )
                    }
                },
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            val uiErrorData = e.toDravadorException().toUiErrorData(
                alternateErrorFormat = StringResOnly(R.string.error_default_message)
            )
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
        } catch (e: Exception) {
            // Other failures while setting up the preview are reported as camera errors.
            val uiErrorData = e.toDravadorException().toUiErrorData(
                alternateErrorFormat = StringResOnly(R.string.error_default_message)
            )
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
        }
    }

    private fun onCaptureSessionCreated() {
        try {
            // Nothing is sent if the builder or session was cleared by closeCamera in the
            // meantime.
            previewRequestBuilder?.build()?.let { previewRequest ->
                captureSession?.setRepeatingRequest(
                    previewRequest,
                    getCaptureCallback(),
                    backgroundHandler
                )
            }
        } catch (e: CameraAccessException) {
            val uiErrorData = e.toDravadorException().toUiErrorData(
                alternateErrorFormat = StringResOnly(R.string.error_default_message)
            )
            mutableCameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
        }
    }

    abstract fun release()

    /** Starts a background thread and its [Handler].
     */
    private fun startBackgroundThread() {
        // A new thread is created on every resume, and the fields are replaced.
        backgroundThread = HandlerThread("Camera").also { it.start() }

        backgroundHandler = Handler(requireNotNull(backgroundThread).looper)
    }

    /** Stops the background thread and its [Handler].
     */
    private fun stopBackgroundThread() {
        // quitSafely lets already queued messages finish before the looper ends. If the join is
        // interrupted, both fields keep their old values.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            Timber.e(e)
        }
    }

    /** Updates the [AutoFitTextureView] with the calculated Aspect Ratio. */
    private fun setAspectRatioAndOpenCamera(textureViewWidth: Int, textureViewHeight: Int) {
        // Both the requested aspect ratio and the expected surface size come from the subclass's
        // scaled preview size.
        val calculatedAspectRatio = getScaledPreviewSize(cameraConfiguration.previewSize)
        val surfaceSize = Size(textureViewWidth, textureViewHeight)
        textureView.setAspectRatio(calculatedAspectRatio.width, calculatedAspectRatio.height)

        // Determine if we're all set to allow the camera to open safely
        if (surfaceSize == calculatedAspectRatio) {
            // The camera opens here only when the view already has the scaled preview size.
            // Otherwise it opens only once the size-changed callback reports a new size.
            openCamera(textureViewWidth, textureViewHeight)
        }
    }

    /**
     * Called on each open attempt with the freshly built configuration.
     */
    @Throws(CameraAccessException::class, VideoCreationUnsupportedException::class, IOException::class)
    abstract fun onCameraConfigured(cameraConfiguration: CameraConfiguration)

    companion object {
        const val TAG = "Camera"
    }
}
