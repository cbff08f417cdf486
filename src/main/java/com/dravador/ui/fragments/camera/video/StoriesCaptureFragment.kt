/*
 * Runs a full-screen camera screen for capturing or picking a single story photo or video and
 * returns it to the caller as an Intent result. onResume checks permissions and either shows the
 * permission prompts or calls startCamera, which binds a CaptureHelper's use cases to the view
 * lifecycle and collects its status flow. A tap on the capture button takes a photo, and a hold of
 * at least 300 ms records video until release. Gallery picks arrive through the MediaPickerHandler
 * and are validated in storyPicked. Every successful or cancelled exit sets resultPassed before
 * calling passBackResultsV2.
 */
package com.dravador.ui.fragments.camera.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dravador.app.databinding.FragmentStoriesCaptureBinding
import com.dravador.bar.nav.DarkNavBarColorHandler
import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.v2.ui.capture.hasBackCamera
import com.dravador.listing.editor.v2.ui.capture.hasFrontCamera
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureHelper
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureHelperFactory
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureStatus
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.camera.photo.toggleState
import com.dravador.ui.fragments.picker.MediaPickerHandler
import com.dravador.ui.fragments.picker.MediaPickerHandlerResult
import com.dravador.ui.fragments.picker.MediaPickerPageInfo
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.ImageUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

class StoriesCaptureFragment : PMFragment() {
    private val binding: FragmentStoriesCaptureBinding by viewBinding(FragmentStoriesCaptureBinding::bind)

    /**
     * Configures the gallery picker for exactly one photo (minimum and maximum both 1) or at least
     * one video; only the first picked item is used.
     */
    private val pageInfo = MediaPickerPageInfo(
        totalMediaCount = 1,
        maxAllowedImages = 1,
        maxAllowedVideos = 1,
        title = R.string.pick_story
    )

    /**
     * Single background thread handed to the CaptureHelper; created in onViewCreated and shut down
     * in onDestroyView, so it lives exactly as long as the view.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until the first startCamera picks a lens. After that it holds the lens that is bound,
     * and the switch-camera button flips it.
     */
    private var lensFacing: Int? = null
    private lateinit var flashState: FlashState
    private lateinit var mediaPickerHandler: MediaPickerHandler
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on every startCamera call, so a lens switch or a resume swaps in a fresh helper;
     * cleared in onDestroyView.
     */
    internal var captureHelper: CaptureHelper? = null
    /**
     * Collector of the current helper's status flow; cancelled before each rebind so an old
     * helper's completions are not handled twice.
     */
    private var statusJob: Job? = null
    /**
     * Set once a result has been handed back, so handleBack does not send a second, cancelling
     * result.
     */
    private var resultPassed = false

    // long press flow
    private var longPressTimer: Job? = null
    /**
     * True only between the 300 ms long-press timer firing and the following ACTION_UP; decides
     * whether release ends a recording or counts as a tap.
     */
    internal var longPress: Boolean = false
    /**
     * Written on every ACTION_DOWN and read on ACTION_UP to measure how long the button was held
     * for tracking.
     */
    private lateinit var actionDownStartTime: Instant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must supply a FlashState under FLASH_STATE; requireNotNull throws if there
        // are no arguments at all.
        flashState = requireNotNull(arguments)[FLASH_STATE] as FlashState
        mediaPickerHandler = fragmentComponent.mediaPickerHandlerFactory.create(pageInfo)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideActionBar(true)
        // Created per view rather than per fragment, matching the shutdown in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.storiesGalleryPicker.setOnClickListener {
            binding.videoTooShortError.visibility = View.GONE
            trackEvent("click", "photo_library")
            mediaPickerHandler.launchExternalApp()
        }

        val activity = requireActivity() as PMActivity
        // Returning true consumes the whole gesture so ACTION_UP is delivered here; only down, up
        // and cancel are acted on.
        binding.storiesCaptureButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionDownStartTime = Instant.now()
                    binding.videoTooShortError.visibility = View.GONE
                    // Starts a 300 ms timer on the view lifecycle scope. Releasing earlier cancels
                    // it, so a 200 ms press becomes a photo tap, while a 2 s hold starts recording
                    // at 300 ms.
                    longPressTimer =
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            delay(300L)
                            // Hides the surrounding controls while recording so only the capture
                            // button and viewfinder remain.
                            toggleControlsVisibility(true)
                            longPress = true
                            binding.storiesCaptureButton.playAnimation()
                            captureHelper?.longPressStart(flashState)
                        }
                }
                MotionEvent.ACTION_CANCEL -> {
                    longPressTimer?.cancel()
                    longPressTimer = null
                    if (longPress) {
                        toggleControlsVisibility(false)
                        longPress = false
                        captureHelper?.longPressEnd()
                        binding.storiesCaptureButton.pauseAnimation()
                        binding.storiesCaptureButton.setProgress(0F)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Cancelling here stops a pending timer from starting a recording after the
                    // finger is already up.
                    longPressTimer?.cancel()
                    longPressTimer = null
                    if (longPress) {
                        toggleControlsVisibility(false)
                        longPress = false
                        captureHelper?.longPressEnd()
                        binding.storiesCaptureButton.pauseAnimation()
                        binding.storiesCaptureButton.setProgress(0F)
                        // Measured from ACTION_DOWN, so the tracked duration includes the 300 ms
                        // wait; a 2 s hold reports about 2000 ms.
                        val duration = Duration.between(actionDownStartTime, Instant.now())
                        val properties = eventScreenProperties
                        properties.put("duration", duration.toMillis())
                        trackEvent("long_press", "capture", properties)
                    } else {
                        // Short press: the helper takes a still using the current flash state.
                        captureHelper?.onClick(flashState)
                    }
                }
            }
            true
        }
        updateFlashState(flashState, binding.storiesFlashToggle)
        binding.storiesFlashToggle.setOnClickListener {
            // toggleState derives the next state from the current field, and updateFlashState
            // stores it so later captures use it.
            val newState = flashState.toggleState
            updateFlashState(newState, binding.storiesFlashToggle)
        }

        binding.storiesPermissionEnableCamera.setOnClickListener {
            trackEvent("click", "enable_camera_access")
            permissionHelper?.requestPermission(Manifest.permission.CAMERA)
        }

        binding.storiesPermissionEnableMic.setOnClickListener {
            trackEvent("click", "enable_microphone_access")
            permissionHelper?.requestPermission(Manifest.permission.RECORD_AUDIO)
        }

        binding.storiesCaptureClose.setOnClickListener {
            trackEvent("click", "cancel")
            // Closes the screen directly, without going through handleBack or passing a result.
            activity.finishFragment(this@StoriesCaptureFragment)
        }

        binding.storiesSwitchCamera.setOnClickListener(object : PMClickListener() {
            override fun onPMClick(v: View?) {
                // A null lens (camera not started yet) or the front lens switches to back; only
                // the back lens switches to front.
                lensFacing = if (lensFacing != CameraSelector.LENS_FACING_BACK) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                // Rebinding through startCamera replaces the helper and its use cases for the new
                // lens.
                startCamera()
            }
        })

        // Collected from start to stop of the view lifecycle. Only Success results are handled,
        // and any other result is ignored.
        mediaPickerHandler.mediaPickerUiEvent
            .onEach { result ->
                if (result is MediaPickerHandlerResult.Success) {
                    // a picked video takes precedence over a picked image
                    val video = result.videos?.firstOrNull()
                    // Takes the first video's uri if there is one, otherwise the first image; a
                    // null duration later marks the item as an image.
                    val uri = video?.videoUri ?: result.images?.firstOrNull()
                    when {
                        uri != null -> storyPicked(uri, video?.duration)
                        else -> error("We need to have the uri from someone")
                    }
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler =
        DarkStatusBarColorHandler(activity)

    override fun getBottomNavBarColorHandler(activity: FragmentActivity): NavBarColorHandler =
        DarkNavBarColorHandler(activity)

    @Suppress("LongMethod", "WhenWithOnlyElse", "ThrowsCount")
    override fun handleBack(): Boolean =
        if (!resultPassed) {
            resultPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            false
        }

    @Suppress("TooGenericExceptionCaught")
    private fun startCamera() {
        try {
            // The blocking get() waits for the provider future; any failure is caught below and
            // shown as an error.
            val cameraProvider = cameraProvider ?: ProcessCameraProvider.getInstance(requireActivity()).get()
            // On first start it prefers the back camera, then the front. If neither exists it
            // throws, which lands in the catch and shows an error.
            val targetLensFacing = lensFacing
                ?: if (cameraProvider.hasBackCamera()) {
                    CameraSelector.LENS_FACING_BACK
                } else if (cameraProvider.hasFrontCamera()) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    throw IllegalStateException("Back and front camera are unavailable.")
                }
            lensFacing = targetLensFacing
            captureHelper = createCaptureHelper(targetLensFacing)
            val cameraSelector: CameraSelector = CameraSelector.Builder().requireLensFacing(targetLensFacing).build()
            // The preview is wired to the viewfinder before binding so frames have a surface once
            // the camera opens.
            captureHelper!!.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            // Unbinding first releases the previous helper's use cases; binding the new set
            // without this would add to the old ones.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                *captureHelper!!.useCases()
            )
            // INVISIBLE keeps the toggle's layout slot when the lens has no flash unit.
            if (!camera.cameraInfo.hasFlashUnit()) {
                binding.storiesFlashToggle.visibility = View.INVISIBLE
            } else {
                binding.storiesFlashToggle.visibility = View.VISIBLE
            }

            statusJob?.cancel()
            // Collected only while resumed. A finished capture is wrapped as a LocalStory with
            // false for its third argument, while gallery picks pass true.
            statusJob = captureHelper!!.status
                .onEach { status ->
                    when (status) {
                        is CaptureStatus.CaptureComplete -> {
                            val type = status.mediaType
                            val uri = status.uri

                            val data =
                                Intent().apply {
                                    putExtra(RETURNED_LOCAL_STORY, LocalStory(uri, type, false))
                                    putExtra(FLASH_STATE, flashState)
                                }
                            when (type) {
                                MediaType.IMAGE -> {
                                    resultPassed = true
                                    passBackResultsV2(Activity.RESULT_OK, data)
                                }
                                MediaType.VIDEO -> {
                                    // Reads the recorded file's duration. A missing value throws
                                    // through checkNotNull, and non-numeric text becomes 0 ms,
                                    // which counts as too short.
                                    val retriever = MediaMetadataRetriever()
                                    retriever.setDataSource(requireContext(), uri)
                                    val durationMillis = try {
                                        checkNotNull(
                                            retriever
                                                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        ) { "Duration of for the video is missing.." }
                                            .toLongOrDefault(0L)
                                            .let { Duration.ofMillis(it) }
                                    } finally {
                                        retriever.release()
                                    }
                                    // Captured videos are checked only against the 3 s minimum. A
                                    // 2 s recording shows the too-short message and keeps the
                                    // screen open, while 3 s or more is returned.
                                    if (durationMillis < MIN_DURATION) {
                                        binding.videoTooShortError.visibility = View.VISIBLE
                                    } else {
                                        resultPassed = true
                                        passBackResultsV2(Activity.RESULT_OK, data)
                                    }
                                }
                            }
                        }
                        is CaptureStatus.Failed -> showError(status.uiErrorData)
                    }
                }.observeOnResumeIn(viewLifecycleOwner)
        } catch (e: Exception) {
            // Any failure while starting or binding is reported to the user and logged instead of
            // crashing.
            showError(e.toDravadorException().toBaseErrorData())
            Timber.e(e, "Use case binding failed")
        }
    }

    override fun onDestroyView() {
        // Stops status collection and drops the helper before the executor it uses is shut down.
        statusJob?.cancel()
        cameraProvider = null
        captureHelper = null
        cameraExecutor.shutdown()
        // Undoes the full-screen flag set in onViewCreated so the host window returns to normal.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_stories_capture, container, false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only successful results that carry data for this request code are forwarded to the
        // picker handler; everything else is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1614323693) {
            mediaPickerHandler.onGalleryPickerResult(data)
        }
    }

    /**
     * Both camera and microphone are requested because captures may include video with sound.
     */
    override fun permissionsToAskFor(): List<String> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    companion object {
        const val RETURNED_LOCAL_STORY = "RETURNED_LOCAL_STORY"
        const val FLASH_STATE = "FLASH_STATE"
        // Lower bound for both captured and gallery videos.
        private val MIN_DURATION = Duration.ofSeconds(3L) // min allowed duration
        // Upper bound, checked only for gallery picks in storyPicked.
        private val MAX_DURATION = Duration.ofSeconds(15L) // max allowed duration
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the permission dialog or system settings
        // re-evaluates the state and rebinds the camera.
        permissionHelper?.run {
            if (isPermissionsGranted()) {
                toggleCaptureVisibility(false)
                togglePermissionVisibility(false)
                binding.storiesCaptureClose.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.storiesCaptureClose.context, com.raltetia.roktsdk.R.color.white)
                )
                binding.storiesGalleryPicker.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.storiesGalleryPicker.context, com.raltetia.roktsdk.R.color.white)
                )
                binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), com.raltetia.roktsdk.R.color.black))
                binding.viewFinder.visibility = View.VISIBLE
                startCamera()
            } else {
                // Permission-missing mode: capture controls are hidden, per-permission rows are
                // shown, and the screen switches to a light background with gray icons.
                toggleCaptureVisibility(true)
                togglePermissionVisibility(true)

                binding.storiesCaptureClose.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.storiesCaptureClose.context, R.color.gray600)
                )
                binding.storiesGalleryPicker.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.storiesGalleryPicker.context, R.color.gray600)
                )
                binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), com.raltetia.roktsdk.R.color.white))
                binding.viewFinder.visibility = View.GONE

                // Requests permissions only if the prompt has not already been shown, so resuming
                // after a denial does not re-ask in a loop.
                if (!isPermissionsShown()) {
                    requestPermissions()
                }
            }
        }
    }

    // validate story and return back to caller for further processing
    @Suppress("TooGenericExceptionCaught")
    private fun storyPicked(
        uri: Uri,
        duration: Duration?
    ) {
        val story: LocalStory? =
            try {
                // A picked item with a duration is treated as video, and one without as image;
                // images skip all checks.
                val type = if (duration != null) MediaType.VIDEO else MediaType.IMAGE
                if (type == MediaType.VIDEO) {
                    // ensure video is within min and max limits
                    requireNotNull(duration).run {
                        // Inclusive range 3 to 15 s: a 10 s video passes, while 2 s or 20 s throws
                        // VideoNotToSpecException.
                        if (!(this >= MIN_DURATION && this <= MAX_DURATION)) {
                            throw VideoNotToSpecException()
                        }
                    }
                }
                LocalStory(uri, type, true)
            } catch (e: Exception) {
                val dravadorException = e.toDravadorException()
                // A duration failure gets the specific duration message, and any other exception
                // the generic cannot-pick message; the screen stays open.
                val message =
                    when (e) {
                        is VideoNotToSpecException -> StringResOnly(R.string.story_pick_video_duration_error)
                        else -> StringResOnly(R.string.story_cannot_be_picked)
                    }
                showError(
                    uiErrorData = dravadorException.toUiErrorData(
                        alertType = AlertType.CANCELLABLE,
                        alternateErrorFormat = message
                    )
                )
                null
            }
        if (story != null) {
            val intent =
                Intent().apply {
                    putExtra(RETURNED_LOCAL_STORY, story)
                    putExtra(FLASH_STATE, flashState)
                }
            // Set before passing back so a later back press does not also send a cancel.
            resultPassed = true
            passBackResultsV2(Activity.RESULT_OK, intent)
        }
    }

    private fun createCaptureHelper(targetLensFacing: Int): CaptureHelper {
        val display = binding.viewFinder.display
        val viewFinderSize: Size
        // Viewfinder size is the full window bounds on API 30 and later, and the real display
        // size, including system bars, on older versions.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowManager = ContextCompat.getSystemService(requireContext(), WindowManager::class.java)!!
            val metrics = windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            viewFinderSize = Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics().also { display.getRealMetrics(it) }
            viewFinderSize = Size(metrics.widthPixels, metrics.heightPixels)
        }
        // Rotation is read from the viewfinder's display at helper creation, so it reflects
        // orientation at bind time.
        val rotation = display.rotation
        val tempDirectory = ImageUtils.getDirectory(requireContext(), ImageUtils.IMAGE_ACCESSIBILITY.TEMP)
        val imageName = ImageUtils.generateImageName()
        // Fixed portrait target of 720 by 1280 regardless of screen size.
        val targetResolution = Size(720, 1280)
        // New image and video names are generated for each helper, so every camera start writes to
        // fresh files in the temp directory.
        val videoName = ImageUtils.generateVideoName()
        val config =
            CaptureHelper.Config.StoriesConfig(
                imageName = imageName,
                resolution = targetResolution,
                lensFacing = targetLensFacing,
                videoFileName = videoName
            )
        return CaptureHelperFactory(
            directory = tempDirectory,
            displaySize = viewFinderSize,
            rotation = rotation,
            executor = cameraExecutor,
            scope = viewLifecycleOwner.lifecycleScope
        ).create(config)
    }

    private fun updateFlashState(
        flashState: FlashState,
        flashButton: ImageView
    ) {
        // Stores the state on the fragment so the capture button and the next toggle see it, then
        // swaps the icon.
        this.flashState = flashState
        val iconRes =
            when (flashState) {
                // The auto state throws UnsupportedOperationException here; only on and off have
                // icons.
                FlashState.FLASH_AUTO -> throw UnsupportedOperationException("Auto is not supported for video")
                FlashState.FLASH_OFF -> R.drawable.icon_flash_off
                FlashState.FLASH_ON -> R.drawable.icon_flash_on
            }
        flashButton.setImageResource(iconRes)
    }

    /**
     * INVISIBLE rather than GONE keeps each control's layout space, so the capture button does not
     * move while recording.
     */
    internal fun toggleControlsVisibility(invisible: Boolean) {
        binding.storiesCaptureClose.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.storiesSwitchCamera.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.storyRecordText.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.storiesGalleryPicker.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    private fun toggleCaptureVisibility(invisible: Boolean) {
        // Also sets the background colour, which is white with permissions missing and charcoal
        // when capturing; onResume then sets the root colour again.
        view?.setBackgroundResource(if (invisible) R.color.white else R.color.charcoal)
        binding.storiesSwitchCamera.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.storiesCaptureButton.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.storyRecordText.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    private fun togglePermissionVisibility(visible: Boolean) {
        binding.storiesPermissionImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.storiesPermissionTitle.visibility = if (visible) View.VISIBLE else View.GONE

        // Each permission row shows either its enable button or its enabled mark, based on a live
        // permission check. The button uses INVISIBLE and the mark uses GONE.
        if (visible) {
            val cameraPermissionsEnabled =
                ContextCompat
                    .checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            binding.storiesPermissionEnableCamera.visibility =
                if (cameraPermissionsEnabled) View.INVISIBLE else View.VISIBLE
            binding.storiesPermissionCameraEnabled.visibility =
                if (cameraPermissionsEnabled) View.VISIBLE else View.GONE

            val micPermissionsEnabled =
                ContextCompat
                    .checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            binding.storiesPermissionEnableMic.visibility = if (micPermissionsEnabled) View.INVISIBLE else View.VISIBLE
            binding.storiesPermissionMicEnabled.visibility = if (micPermissionsEnabled) View.VISIBLE else View.GONE
        } else {
            binding.storiesPermissionEnableCamera.visibility = View.GONE
            binding.storiesPermissionCameraEnabled.visibility = View.GONE

            binding.storiesPermissionEnableMic.visibility = View.GONE
            binding.storiesPermissionMicEnabled.visibility = View.GONE
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> =
        (super.getTrackingProperties()).apply {
            put("location", "stories")
        }

    /**
     * The tracked screen name depends on the current permission state, so the same screen reports
     * differently before and after access is granted.
     */
    override fun getTrackingScreenName() =
        if (permissionHelper?.isPermissionsGranted() == true) "story_camera" else "camera_microphone_deny_confirmation"

    private fun trackEvent(
        action: String,
        elementName: String,
        properties: EventProperties<String, Any> = eventScreenProperties
    ) {
        // Screen-level properties are merged with the given ones. By default both are
        // eventScreenProperties, so a plain click sends only the screen's own properties.
        EventTrackingManager.getInstance().track(
            action,
            Event.getActionObject("button", elementName),
            eventScreenInfo,
            eventScreenProperties.mergeWith(properties)
        )
    }
}
