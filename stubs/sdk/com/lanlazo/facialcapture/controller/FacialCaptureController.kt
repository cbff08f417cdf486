/*
 * Stand-in for the facial-capture SDK's controller (the SDK is not served). The face analysis is
 * not rebuilt, so no capture is ever claimed: a frame in a format other than NV21 or JPEG is an
 * invalid-format error; a preview frame yields an analysis that finds no face; a manually captured
 * frame is an analyzer error, since no face can be checked in it. Results go out as LiveData.
 */
package com.lanlazo.facialcapture.controller

import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlazo.facialcapture.controller.api.AnalyzedFrameResult
import com.lanlazo.facialcapture.controller.api.FacialCaptureError
import com.lanlazo.facialcapture.controller.api.FacialCaptureFinalResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.Frame
import org.json.JSONObject

class FacialCaptureController(jobParams: JSONObject) {
    private val captureMode = jobParams.optInt("MiSnapCaptureMode", 0)
    private val main = Handler(Looper.getMainLooper())
    private val _finalResultEvent = MutableLiveData<FacialCaptureFinalResult>()
    private val _analyzedFrameResultEvent = MutableLiveData<AnalyzedFrameResult>()
    private val _errorResultEvent = MutableLiveData<FacialCaptureError>()
    @Volatile private var cancelled = false

    val finalResultEvent: LiveData<FacialCaptureFinalResult> = _finalResultEvent
    val analyzedFrameResultEvent: LiveData<AnalyzedFrameResult> = _analyzedFrameResultEvent
    val errorResultEvent: LiveData<FacialCaptureError> = _errorResultEvent

    /** Preview frames are analysed in automatic mode (capture mode 0) only. */
    fun handlePreviewFrame(frame: Frame) {
        if (cancelled || captureMode != 0) return
        if (!readable(frame)) {
            post { _errorResultEvent.value = FacialCaptureError.InvalidImageFormat(frame.colorSpace) }
        } else {
            post { _analyzedFrameResultEvent.value = AnalyzedFrameResult(UserAction.NO_FACE_FOUND) }
        }
    }

    fun handleManuallyCapturedFrame(frame: Frame) {
        if (cancelled) return
        post {
            _errorResultEvent.value = if (readable(frame)) {
                FacialCaptureError.AnalyzerError("Face analysis is not available")
            } else {
                FacialCaptureError.InvalidImageFormat(frame.colorSpace)
            }
        }
    }

    /** Stops handling frames; results still queued are dropped. */
    fun cancel() {
        cancelled = true
        main.removeCallbacksAndMessages(null)
    }

    private fun readable(frame: Frame) =
        (frame.colorSpace == ImageFormat.NV21 || frame.colorSpace == ImageFormat.JPEG) && frame.imageBytes.isNotEmpty()

    private fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post { if (!cancelled) action() }
    }
}
