/*
 * Records one MP4 clip with audio from a camera2 device. The MediaRecorder is configured and
 * prepared at construction. startRecording opens a capture session that feeds both the recorder
 * surface and the preview surface, then starts recording once the repeating request is set. A
 * manual stopRecording and the recorder's max-duration callback both end in stopRecordingImpl. It
 * measures the clip, posts a completion or error event to cameraStatusLiveData, and releases the
 * recorder, so each instance serves one recording.
 */
package com.dravador.ui.fragments.camera.video

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.util.Size
import android.view.Surface
import androidx.lifecycle.MutableLiveData
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.camera.session.CameraPreviewSession
import com.dravador.ui.fragments.camera.session.CameraStatus
import java.io.File
import java.time.Duration
import java.time.Instant

class VideoHelper(videoSize: Size, orientationHint: Int, private val outputFile: File, private val backgroundHandler: Handler?,
													 private val cameraStatusLiveData: MutableLiveData<Event<CameraStatus>>, private val minVideoDuration: Duration,
													 private val maxDuration: Duration) {

	companion object {
		/**
		 * At 5,000,000 bits per second, a 10 s clip holds about 6.25 MB of video data, before
		 * audio and container overhead.
		 */
		private const val VIDEO_ENCODING_BIT_RATE = 5000000 // bits per seconds.
		private const val FRAMES_PER_SECOND = 30
	}

	/**
	 * Makes release run reset and release only once, whether the stop path or the owner calls it.
	 */
	private var isReleased = false
	/**
	 * Volatile because whichever thread ends the recording sets it (the caller or the recorder's
	 * info listener), and another thread may read it.
	 */
	@Volatile
	var videoDuration: Duration = Duration.ZERO
		private set
	/**
	 * Non-null only from just before mediaRecorder.start() until stopRecordingImpl finishes.
	 * stopRecording uses it to ignore calls when nothing is recording.
	 */
	@Volatile
	private var videoStartTime: Instant? = null

	/**
	 * MediaRecorder needs this order: sources before output format, format before the encoders and
	 * size, and prepare last. A failure here throws out of the constructor.
	 */
	private val mediaRecorder = MediaRecorder().apply {
		// Sends the max-duration limit through the same stop path as a manual stop, so the length
		// check and the posted events are the same.
		setOnInfoListener { _, what, _ ->
			if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
				val recordingVideoStartTime = videoStartTime
				checkNotNull(recordingVideoStartTime) { "Recoding cannot reach max duration without a start time." }
				stopRecordingImpl(recordingVideoStartTime)
			}
		}
		setAudioSource(MediaRecorder.AudioSource.MIC)
		setVideoSource(MediaRecorder.VideoSource.SURFACE)
		setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
		setOutputFile(outputFile.path)
		setVideoEncodingBitRate(VIDEO_ENCODING_BIT_RATE)
		setVideoFrameRate(FRAMES_PER_SECOND)
		// Converted to milliseconds, so a 15 s limit becomes 15000.
		setMaxDuration(maxDuration.toMillis().toInt())
		setVideoSize(videoSize.width, videoSize.height)
		setVideoEncoder(MediaRecorder.VideoEncoder.H264)
		setOrientationHint(orientationHint)
		setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
		prepare()
	}

	/**
	 * Needs previewSession.cameraDevice to be open. If it is null, nothing happens and no event is
	 * posted.
	 */
	fun startRecording(previewSession: CameraPreviewSession, previewSurface: Surface, flashState: FlashState) {
		// The recorder's input surface exists only after prepare, which the initializer has
		// already called.
		val recorderSurface: Surface = mediaRecorder.surface

		previewSession.cameraDevice?.createCaptureSession(listOf(recorderSurface, previewSurface),
			object : CameraCaptureSession.StateCallback() {
				// Posted as an error event, not thrown, because this callback runs on the handler
				// thread.
				override fun onConfigureFailed(session: CameraCaptureSession) {
					val uiError = DravadorExceptionUtils.toUiErrorData(
						DravadorExceptionUtils.toDravadorException(IllegalStateException("Video Configuration failed.")),
						alternateErrorFormat = StringResOnly(R.string.error_default_message))
					cameraStatusLiveData.postValue(Event(CameraStatus.Error(uiError)))
				}

				override fun onConfigured(session: CameraCaptureSession) {
					try {
						// Points the shared previewSession at the recording session, so later
						// calls on captureSession act on it.
						previewSession.captureSession = session
						val captureRequest = previewSession.cameraDevice
							?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
							?.apply {
								addTarget(recorderSurface)
								addTarget(previewSurface)
								set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
								set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON)
								// Torch keeps the light on for the whole clip. FLASH_AUTO throws,
								// and the catch below turns that into an error event.
								when (flashState) {
									FlashState.FLASH_OFF -> {
										set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF)
									}
									FlashState.FLASH_ON -> {
										set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH)
									}
									FlashState.FLASH_AUTO -> {
										throw UnsupportedOperationException("Auto is not supported in Video mode.")
									}
								}
							}
							?.build()

						// Sets up continuous video recording.
						previewSession.captureSession?.let {
							if (captureRequest != null) {
								it.setRepeatingRequest(captureRequest, null, backgroundHandler)

								// Set before start() so the max-duration listener always finds a
								// start time.
								videoStartTime = Instant.now()
								mediaRecorder.start() // Starts the recording as soon as the preview starts.
							}
						}
					} catch (e: Exception) {
						val uiErrorData = DravadorExceptionUtils.toUiErrorData(
							DravadorExceptionUtils.toDravadorException(e),
							alternateErrorFormat = StringResOnly(R.string.error_default_message))
						cameraStatusLiveData.postValue(Event(CameraStatus.Error(uiErrorData)))
					}
				}
			}, backgroundHandler)
	}

	/**
	 * Does nothing if recording never started or has already stopped.
	 */
	fun stopRecording() {
		videoStartTime?.let {
			stopRecordingImpl(it)
		}
	}

	/**
	 * Safe to call more than once. reset returns the recorder to idle before release frees it.
	 */
	fun release() {
		if (!isReleased) {
			isReleased = true
			mediaRecorder.apply {
				reset()
				release()
			}
		}
	}

	/**
	 * Example: with minVideoDuration 3 s and a stop after 2 s, the VideoTooShortException thrown
	 * here is checked, not a RuntimeException, so the catch picks video_min_duration_error. A
	 * RuntimeException from stop() is wrapped and gets video_too_short instead.
	 */
	private fun stopRecordingImpl(videoStartTime: Instant) {
		try {
			mediaRecorder.stop()
			val videoStopTime = Instant.now()
			videoDuration = Duration.between(videoStartTime, videoStopTime)
			if (videoDuration < minVideoDuration) {
				throw VideoTooShortException("The duration of the video is too less.")
			}
			// Completion goes through backgroundHandler, while errors are posted straight away.
			backgroundHandler?.post {
				cameraStatusLiveData.postValue(Event(CameraStatus.CaptureComplete(MediaType.VIDEO, outputFile)))
			}
		} catch (e: Exception) {
			var toSend = e
			val errorMessage = if (toSend is RuntimeException) {
				toSend = VideoTooShortException("The duration of the video is too less.", e)
				R.string.video_too_short
			} else {
				R.string.video_min_duration_error
			}
			val uiError = DravadorExceptionUtils.toUiErrorData(
				DravadorExceptionUtils.toDravadorException(toSend),
				alternateErrorFormat = StringResOnly(errorMessage))
			cameraStatusLiveData.postValue(Event(CameraStatus.Error(uiError)))
		} finally {
			// Runs on every outcome: it clears the start time and releases the recorder, so this
			// instance cannot record again.
			this.videoStartTime = null
			this.release()
		}
	}
}
