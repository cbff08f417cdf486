/*
 * Takes still photos for a camera preview session (camera2): owns the JPEG ImageReader whose
 * surface joins the session, runs the focus / exposure sequence before the still capture, hands
 * the image to the ImageMode's saver and posts CaptureComplete (or an Error) to the session's
 * camera status.
 */
package com.dravador.ui.fragments.camera.photo

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Surface
import androidx.lifecycle.MutableLiveData
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.fragments.camera.CameraUtils
import com.dravador.ui.fragments.camera.session.CameraConfiguration
import com.dravador.ui.fragments.camera.session.CameraPreviewSession
import com.dravador.ui.fragments.camera.session.CameraStatus
import com.dravador.ui.fragments.camera.session.DeviceData

/**
 * The session must include surface among its outputs, because the still request targets it. It
 * must also pass captureCallback with its preview requests so results reach process. Call
 * initCameraSequence for each photo and release when the session ends.
 */
class PhotoHelper(
    private val deviceData: DeviceData,
    private val imageMode: ImageMode,
    private val backgroundHandler: Handler?,
    private val cameraConfiguration: CameraConfiguration,
    private val cameraStatusLiveData: MutableLiveData<Event<CameraStatus>>,
    imageSize: Size,
) {
    /**
     * PREVIEW ignores results. WAITING_LOCK waits for focus to lock, WAITING_PRECAPTURE for
     * exposure metering to start, and WAITING_NON_PRECAPTURE for it to finish. PICTURE_TAKEN
     * ignores results until unlockFocus returns to PREVIEW.
     */
    private enum class State { PREVIEW, WAITING_LOCK, WAITING_PRECAPTURE, WAITING_NON_PRECAPTURE, PICTURE_TAKEN }

    private var state = State.PREVIEW
    private var session: CameraPreviewSession? = null
    /**
     * Replaced on each initCameraSequence and read only when the still request is built.
     */
    private var flashState = FlashState.FLASH_OFF

    /**
     * A JPEG reader that holds at most two images at once; its listener runs on backgroundHandler.
     */
    private val imageReader = ImageReader.newInstance(imageSize.width, imageSize.height, ImageFormat.JPEG, 2).apply {
        setOnImageAvailableListener({ reader ->
            val image = reader.acquireNextImage() ?: return@setOnImageAvailableListener
            // The saver runs on the listener's thread before CaptureComplete is posted with the
            // file it wrote, so the status always follows the save. postValue is used because this
            // thread is not the main one.
            val saver = imageMode.getImageSaver(image)
            saver.run()
            cameraStatusLiveData.postValue(Event(CameraStatus.CaptureComplete(MediaType.IMAGE, saver.imageFile)))
        }, backgroundHandler)
    }

    val surface: Surface get() = imageReader.surface

    /** Follows the preview's repeating results while a capture sequence runs. */
    val captureCallback = object : CameraCaptureSession.CaptureCallback() {
        // Partial and total results both advance the state machine, so a lock or convergence is
        // seen on whichever result reports it first.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
            process(partialResult)

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) =
            process(result)
    }

    /** Starts a capture: locks focus when the camera has auto focus, else goes straight to exposure. */
    fun initCameraSequence(previewSession: CameraPreviewSession, flashState: FlashState) {
        // The session and flash choice are kept because the later steps (precapture, still
        // capture, unlock) start from capture callbacks, not from the caller.
        session = previewSession
        this.flashState = flashState
        // Without a preview builder nothing happens and the state stays as it was.
        val builder = previewSession.previewRequestBuilder ?: return
        try {
            if (cameraConfiguration.autoFocusSupported) {
                // The trigger goes out in a single capture, not the repeating request; unlockFocus
                // sets it back to CANCEL and then IDLE on the same shared builder.
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                state = State.WAITING_LOCK
            } else {
                // Without auto focus the focus wait is skipped and exposure metering starts at
                // once.
                builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                state = State.WAITING_PRECAPTURE
            }
            previewSession.captureSession?.capture(builder.build(), captureCallback, backgroundHandler)
        } catch (e: Exception) {
            // Any failure, such as an access error, resets the state and reports a camera error.
            postError(e)
        }
    }

    /**
     * After release, steps started by pending callbacks return early, because the session is null.
     */
    fun release() {
        session = null
        imageReader.close()
    }

    private fun process(result: CaptureResult) {
        when (state) {
            State.PREVIEW, State.PICTURE_TAKEN -> Unit
            State.WAITING_LOCK -> {
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                // A null focus state means the device does not report one and counts as locked.
                // Scanning states wait for a later result.
                if (afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                    afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                ) {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    // Exposure that has already converged, or that is not reported, goes straight
                    // to the still capture; otherwise metering runs first.
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        captureStillPicture()
                    } else {
                        runPrecapture()
                    }
                }
            }
            State.WAITING_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Waits until metering has started, or the camera asks for flash; a null state
                // moves on.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                ) {
                    state = State.WAITING_NON_PRECAPTURE
                }
            }
            State.WAITING_NON_PRECAPTURE -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Once exposure leaves PRECAPTURE, for example by converging, the still is taken.
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    captureStillPicture()
                }
            }
        }
    }

    private fun runPrecapture() {
        val previewSession = session ?: return
        val builder = previewSession.previewRequestBuilder ?: return
        try {
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            state = State.WAITING_PRECAPTURE
            previewSession.captureSession?.capture(builder.build(), captureCallback, backgroundHandler)
        } catch (e: Exception) {
            postError(e)
        }
    }

    private fun captureStillPicture() {
        // The state is set first, so results arriving while the still request is built cannot
        // start a second capture.
        state = State.PICTURE_TAKEN
        val previewSession = session ?: return
        try {
            // The still targets only the reader's surface. The JPEG is rotated from the display
            // rotation and the sensor orientation.
            val request = previewSession.cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
                addTarget(imageReader.surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(
                    CaptureRequest.JPEG_ORIENTATION,
                    CameraUtils.desiredOutputOrientation(deviceData.displayRotation, cameraConfiguration.sensorOrientation)
                )
                // On cameras without flash the exposure mode is left as the still template sets
                // it.
                if (cameraConfiguration.flashSupported) {
                    when (flashState) {
                        FlashState.FLASH_ON -> set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)
                        FlashState.FLASH_AUTO -> set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                        FlashState.FLASH_OFF -> set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                    }
                }
            }?.build() ?: return
            val captureSession = previewSession.captureSession ?: return
            // The preview stops before the still capture and restarts only in unlockFocus, once
            // the still has completed.
            captureSession.stopRepeating()
            captureSession.capture(request, object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    unlockFocus()
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            postError(e)
        }
    }

    /** Cancels the focus trigger and returns the session to its repeating preview. */
    private fun unlockFocus() {
        val previewSession = session ?: return
        val builder = previewSession.previewRequestBuilder ?: return
        try {
            // A single capture cancels the focus lock and idles the exposure trigger.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE)
            previewSession.captureSession?.capture(builder.build(), captureCallback, backgroundHandler)
            // The trigger is reset before the preview resumes, so the repeating request does not
            // send CANCEL on every frame.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            // Back in PREVIEW, process ignores the repeating results until the next
            // initCameraSequence.
            state = State.PREVIEW
            previewSession.captureSession?.setRepeatingRequest(builder.build(), captureCallback, backgroundHandler)
        } catch (e: Exception) {
            postError(e)
        }
    }

    private fun postError(e: Exception) {
        state = State.PREVIEW
        // The exception becomes UI error data, with camera_error_message as the alternate text.
        val uiErrorData = DravadorExceptionUtils.toUiErrorData(
            DravadorExceptionUtils.toDravadorException(e),
            alternateErrorFormat = StringResOnly(R.string.camera_error_message)
        )
        cameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
    }
}
