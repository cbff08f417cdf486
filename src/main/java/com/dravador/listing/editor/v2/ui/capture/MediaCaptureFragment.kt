package com.dravador.listing.editor.v2.ui.capture

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.dravador.app.databinding.CapturePermissionStubBinding
import com.dravador.app.databinding.FragmentMediaCaptureBinding
import com.dravador.application.PMApplicationSession
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.design.helpers.awaitNextLayout
import com.dravador.font.Fonts
import com.dravador.listing.editor.v2.ui.capture.handler.result.GalleryResultHandler
import com.dravador.listing.editor.v2.ui.capture.handler.result.Result
import com.dravador.listing.editor.v2.ui.capture.handler.side.effect.GallerySideEffectHandler
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureHelper
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureHelperFactory
import com.dravador.listing.editor.v2.ui.capture.helper.CaptureStatus
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.models.user.session.SessionInfo
import com.dravador.resources.R
import com.dravador.search.image.ImageSearchResultsFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.CameraViewportRectView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.picker.MediaPickerHandler
import com.dravador.ui.fragments.picker.MediaPickerHandlerResult
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.ImageUtils
import com.dravador.utils.permissions.PermissionState
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import com.google.common.util.concurrent.ListenableFuture

import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Reads every dependency and argument in onCreate, before super.onCreate runs. Owns a
 * single-thread camera executor whose lifetime follows the view: it is created in onViewCreated
 * and shut down in onDestroyView.
 */
class MediaCaptureFragment : PMFragment() {

    companion object {
        private const val PERMISSION_PICKER = 1614328381
    }

    internal val binding by viewBinding(FragmentMediaCaptureBinding::bind)
    private lateinit var fonts: Fonts
    private lateinit var session: PMApplicationSession
    private lateinit var mode: CaptureMode
    private lateinit var videoMode: VideoMode
    private lateinit var mediaPickerHandler: MediaPickerHandler
    private lateinit var permissionState: PermissionState
    private var permissionBinding: CapturePermissionStubBinding? = null
    private lateinit var galleryResultHandlerFactory: GalleryResultHandler.Factory
    private lateinit var gallerySideEffectFactory: GallerySideEffectHandler.Factory
    /**
     * Built in onViewCreated and cleared in onDestroyView, so it is null outside a live view. A
     * gallery success seen while it is null yields a null result, and the picker observer then
     * clears ignoreUi.
     */
    private var galleryResultHandler: GalleryResultHandler? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until the first bind picks a lens, preferring back over front. After that it keeps the
     * user's last choice across rebinds and media-type switches.
     */
    private var lensFacing: Int? = null
    private var mediaType = MediaType.IMAGE
    private var cameraJob: Job? = null
    /**
     * Set to true just before each passBackResultsV2 call. handleBack uses it to send
     * RESULT_CANCELED only when no result has gone out yet.
     */
    private var resultBeingPassed = false
    private var showDrafts = false
    /**
     * True only when the drafts button is allowed and every domain and feature check in onCreate
     * passes.
     */
    private var showShop = false
    var captureHelper: CaptureHelper? = null
    private var cameraStatusJob: Job? = null
    var cameraProvider: ProcessCameraProvider? = null

    /**
     * While this is true, tryStartingCamera's flow drops every emission, so no camera is bound,
     * and the tab setup in onViewCreated does not run again.
     */
    private val _ignoreUi = MutableStateFlow(false)
    private val ignoreUi = _ignoreUi.asStateFlow()

    /**
     * Passes raw touches on the capture button to the current helper along with the current flash
     * state. Returning false when no helper exists lets the button's normal touch handling,
     * including its click listener, still run.
     */
    private val onTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Lifting the finger ends a long press (a video recording); the button still gets the
            // touch, so a plain tap clicks.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                captureHelper?.longPressEnd()
            }
            return false
        }
    }

    /**
     * The flash button only ever toggles this between FLASH_OFF and FLASH_ON. Both the touch and
     * the click paths read it at capture time.
     */
    var flashState = FlashState.FLASH_OFF

    override fun onCreate(savedInstanceState: Bundle?) {
        fonts = fragmentComponent.fonts
        session = fragmentComponent.session
        permissionState = fragmentComponent.permissionState
        galleryResultHandlerFactory = fragmentComponent.galleryResultHandlerFactory
        gallerySideEffectFactory = fragmentComponent.gallerySideEffectFactory

        val arguments = requireArguments()
        // The typed getParcelable overload exists only from API 33. Older releases use the
        // deprecated untyped call.
        val passedMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("MODE", CaptureMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<CaptureMode>("MODE")
        }
        // A missing MODE argument throws IllegalArgumentException here, so mode is always
        // initialized after onCreate.
        requireNotNull(passedMode) {
            "Parcelable for \"MODE\" not found."
        }
        mode = passedMode
        // VIDEO_MODE is optional. If it is missing, or is not a VideoMode, it falls back to
        // LISTING.
        videoMode = requireArguments().getSerializable("VIDEO_MODE") as? VideoMode
            ?: VideoMode.LISTING
        // Only Video starts in video capture; CoverShot, Both and Image start with images. In Both
        // mode, scrollTo can change mediaType later.
        mediaType = when (mode) {
            is CaptureMode.CoverShot,
            is CaptureMode.Both,
            is CaptureMode.Image,
                -> MediaType.IMAGE
            is CaptureMode.Video -> MediaType.VIDEO
        }
        // Drafts are offered only in a CoverShot mode whose showDrafts flag is set. Every other
        // mode gets false.
        showDrafts = (mode as? CaptureMode.CoverShot)?.showDrafts ?: false
        val sessionStore = fragmentComponent.sessionStore
        val featureManager = fragmentComponent.featureManager
        // runBlocking blocks the calling thread until the session store emits its first
        // SessionInfo. The check passes only when the home domain name equals "us".
        val isMyDomainUs = runBlocking<SessionInfo> { sessionStore.sessionInfo.first() }.homeDomain.name == "us"
        val isSiteSupported = featureManager.isPoshLensEnabledFor(
            sessionStore.userSettings.value.localViewingDomain.name,
        )
        val isFeatureEnabled = featureManager.isPoshLensCameraTabEnabled()

        // The shop button needs all four conditions. For example, a CoverShot without showDrafts
        // never shows shop, whatever the domain and feature flags say.
        showShop = showDrafts && isMyDomainUs && isSiteSupported && isFeatureEnabled

        // The picker handler is set up with page info derived from the capture mode. Its
        // mediaPickerUiEvent stream is observed in onViewCreated.
        mediaPickerHandler = fragmentComponent.mediaPickerHandlerFactory.create(mode.toMediaPickerPageInfo(mode.openExternalGallery))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_media_capture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The side-effect callback follows the same path as a direct capture: it marks a result as
        // passed and returns it with RESULT_OK under "RESULT".
        galleryResultHandler = galleryResultHandlerFactory.create(
            mode,
            gallerySideEffectFactory.create(mode) {
                resultBeingPassed = true
                passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RESULT", it))
            },
        )

        // A new executor is created for each view and matched by shutdown in onDestroyView. It is
        // handed to CaptureHelperFactory for camera work.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Runs every time ignoreUi becomes false, including its first value. In Both mode this
        // means the gestures and tab position are set up again after returning from the gallery;
        // other modes just hide the tabs.
        ignoreUi.filter { !it }.onEach {
            if (mode is CaptureMode.Both) {
                setupForBothMode(view)
            } else {
                binding.tabContainer.visibility = View.GONE
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Set once from the starting media type: the overlay shows for image capture and is gone
        // for video.
        binding.cropOverlay.visibility = if (mediaType == MediaType.IMAGE) View.VISIBLE else View.GONE

        (mode as? CaptureMode.Image)
            ?.imageSize?.also {
                // The shape follows the requested image size. For example, width 1200 and height
                // 900 gives RECTANGLE_LANDSCAPE, 900 by 1200 gives RECTANGLE_PORTRAIT, and equal
                // sides give SQUARE. A non-Image mode or a null imageSize reaches the elvis branch
                // and also gets SQUARE.
                binding.cropOverlay.setMode(
                    if (it.height < it.width) {
                        CameraViewportRectView.MODE.RECTANGLE_LANDSCAPE
                    } else if (it.height > it.width) {
                        CameraViewportRectView.MODE.RECTANGLE_PORTRAIT
                    } else {
                        CameraViewportRectView.MODE.SQUARE
                    },
                )
            } ?: binding.cropOverlay.setMode(CameraViewportRectView.MODE.SQUARE)
        // Hands off to the activity's back handling rather than returning a result directly.
        binding.close.setOnClickListener { requireActivity().onBackPressed() }

        // The capture button has both a touch and a click listener. The touch listener's return
        // value decides whether the click still fires.
        binding.capture.setOnTouchListener(onTouchListener)
        // A long press starts a recording where the helper records; the click then stays unsent.
        binding.capture.setOnLongClickListener { captureHelper?.longPressStart(flashState) ?: false }

        binding.capture.setOnClickListener {
            trackClick("take_picture")
            captureHelper?.onClick(flashState)
        }
        binding.gallery.setOnClickListener {
            trackClick("photo_library")
            launchGallery()
        }
        binding.switchCamera.setOnClickListener {
            trackClick("switch_camera")
            // Flips between back and front. A null lensFacing does not equal BACK, so it becomes
            // BACK. The camera is then rebound for the current media type.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            tryStartingCamera(mediaType)
        }

        val draftCount = session.myDraftsCount
        // For example, 0 drafts shows the plain label and 3 drafts shows the formatted label with
        // the count.
        binding.drafts.text = if (draftCount == 0) {
            getString(R.string.drafts)
        } else {
            getString(R.string.drafts_format, draftCount)
        }
        binding.drafts.setOnClickListener {
            trackClick("my_drafts")
            resultBeingPassed = true
            // Returns the ShowDrafts marker instead of media, so the caller can open drafts.
            passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RESULT", MediaResult.ShowDrafts))
        }

        binding.shop.setOnClickListener {
            trackClick("image_search")
            (requireActivity() as PMActivity)
                .launchFragment(
                    null,
                    ImageSearchResultsFragment::class.java,
                    null,
                )
        }

        binding.flash.setOnClickListener {
            // Only ON and OFF are ever produced here. If flashState were FLASH_AUTO, error() would
            // throw IllegalStateException.
            val (newState, drawable) = when (flashState) {
                FlashState.FLASH_ON -> FlashState.FLASH_OFF to R.drawable.icon_flash_off
                FlashState.FLASH_OFF -> FlashState.FLASH_ON to R.drawable.icon_flash_on
                FlashState.FLASH_AUTO -> error("Not going to add this at the moment due to video.")
            }
            // The tracked element name is the new state's name in lowercase, for example
            // "flash_on".
            trackClick(newState.name.lowercase())
            flashState = newState
            binding.flash.setImageResource(drawable)
        }

        mediaPickerHandler
            .mediaPickerUiEvent
            .onEach { event ->
                when (event) {
                    is MediaPickerHandlerResult.Cancel -> _ignoreUi.update { false }
                    is MediaPickerHandlerResult.Success -> {
                        // The handler turns the picked images and videos into a Result. Only
                        // Result.Success keeps ignoreUi true and the camera paused. Every other
                        // outcome, including a null handler, clears it so the camera and tabs come
                        // back.
                        val result = galleryResultHandler?.handle(event.images, event.videos)
                        _ignoreUi.update {
                            when (result) {
                                Result.NoResult,
                                is Result.ReplaceRemote,
                                is Result.VideoLengthError,
                                Result.CoverShotRequired,
                                null,
                                    -> false
                                is Result.Success -> true
                            }
                        }
                    }
                    else -> Unit
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Each resume checks permissions again. This matters because tryStartingCamera tests the
     * permission only when ignoreUi emits.
     */
    override fun onResume() {
        super.onResume()

        // permissionHelper must be set by now; a null value throws IllegalStateException.
        val permHelper = checkNotNull(permissionHelper)
        val permissionViewStub = binding.permissionStub
        if (permHelper.isPermissionsGranted()) {
            permissionBinding = null
            permissionViewStub.visibility = View.GONE
            tryStartingCamera(mediaType)
        } else {
            // The stub is inflated only while no binding is held. Its root starts GONE so that
            // tryToShowPermissions can fade it in.
            if (permissionBinding == null) {
                val permissionRoot = permissionViewStub.inflate().also {
                    it.visibility = View.GONE
                }
                permissionBinding = CapturePermissionStubBinding.bind(permissionRoot)
                    .also { binding ->
                        binding.enableMic.setOnClickListener {
                            permHelper.requestPermission(android.Manifest.permission.RECORD_AUDIO)
                        }
                        binding.enableCamera.setOnClickListener {
                            permHelper.requestPermission(android.Manifest.permission.CAMERA)
                        }
                    }
            }
            tryToShowPermissions(permissionBinding, mediaType)
            tryStartingCamera(mediaType)
            // The helper's own prompt is requested only if it reports it has not been shown, so a
            // resume after a denial does not prompt again.
            if (!permHelper.isPermissionsShown()) {
                permHelper.requestPermissions()
            }
        }
    }

    override fun onPause() {
        // Stops the camera flow. onResume starts it again through tryStartingCamera.
        cameraJob?.cancel()

        super.onPause()
    }

    /**
     * Cancels both flows before dropping the references. Clearing captureHelper makes the capture
     * button's touch and click listeners do nothing. The executor is shut down because a new one
     * is made for the next view.
     */
    override fun onDestroyView() {
        cameraJob?.cancel()
        cameraStatusJob?.cancel()
        captureHelper = null
        cameraProvider = null
        permissionBinding = null
        galleryResultHandler = null
        cameraExecutor.shutdown()
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request code of the gallery picker
        if (requestCode == 1614323693) {
            // Handles only the gallery picker's request code. RESULT_OK goes to the picker
            // handler, whose event stream then sets ignoreUi. A cancel clears ignoreUi directly,
            // and other result codes leave it unchanged.
            when (resultCode) {
                Activity.RESULT_OK -> mediaPickerHandler.onGalleryPickerResult(data)
                Activity.RESULT_CANCELED -> _ignoreUi.update { false }
                else -> Unit /* Do nothing */
            }
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The first back press sends RESULT_CANCELED and consumes the event. Once any result has been
     * passed, back falls through to the base class.
     */
    override fun handleBack(): Boolean {
        return if (!resultBeingPassed) {
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Keeps the base toolbar setup but hides the toolbar itself.
        getToolbar()?.visibility = View.GONE
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY = PMFragment.TAB_BAR_VISIBILITY.HIDE

    override fun getTrackingTabName(): String {
        // Follows the current mediaType, so in Both mode the tab name changes after scrollTo.
        return when (mediaType) {
            MediaType.IMAGE -> "photo"
            MediaType.VIDEO -> "video"
        }
    }

    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler =
        DarkStatusBarColorHandler(activity)

    override fun getTrackingScreenName(): String = "camera"

    override fun permissionsToAskFor(): List<String> {
        // Both and Video ask for camera and microphone up front, even though Both starts with
        // images. Image and CoverShot ask only for camera.
        return when (mode) {
            is CaptureMode.Both,
            is CaptureMode.Video,
                -> listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )

            else -> listOf(Manifest.permission.CAMERA)
        }
    }

    private fun launchGallery() {
        // ignoreUi is set before the external app opens, so the camera flow and tab setup stop
        // reacting. A picker result or a cancel in onActivityResult clears it again.
        _ignoreUi.update { true }
        mediaPickerHandler.launchExternalApp()
    }

    /**
     * Cancels any earlier camera flow before starting a new one, so at most one flow is collected.
     * Each time ignoreUi emits false and the media type's permission is held, the flow gets the
     * provider, picks a lens and binds the use cases.
     */
    private fun tryStartingCamera(mediaType: MediaType) {
        cameraJob?.cancel()

        val job = ignoreUi
            .filter { !it && permissionGrantedFor(mediaType) }
            .map {
                // await suspends until the provider future completes. The result is cached in the
                // field, so later rebinds skip the lookup.
                cameraProvider ?: ProcessCameraProvider.getInstance(requireContext()).await().also {
                    cameraProvider = it
                }
            }
            .onEach { cameraProvider ->
                lensFacing = this.lensFacing ?: when {
                    // Used only when no lens has been chosen yet: back if present, else front. If
                    // neither exists, it throws IllegalStateException.
                    cameraProvider.hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    cameraProvider.hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> error("Back and front camera are unavailable.")
                }

                bindCameraUseCases(cameraProvider, mediaType, checkNotNull(lensFacing))
                // Turns the root and tabs back on after scrollTo turned them off during the
                // switch.
                canScroll(true)
            }
            // No camera, or CameraX not starting, is told to the user instead of ending the app.
            .catch { showAlertMessage(getString(R.string.camera_error_tittle), getString(R.string.camera_error_message)) }
        cameraJob = job.observeOnResumeIn(viewLifecycleOwner)
    }

    fun permissionGrantedFor(mediaType: MediaType): Boolean {
        val helper = checkNotNull(permissionHelper) { "We need this for the fragment to work." }
        // Image capture needs only the CAMERA permission. Video relies on the helper's overall
        // permission check.
        return when (mediaType) {
            MediaType.IMAGE -> {
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.CAMERA,
                ) == PackageManager.PERMISSION_GRANTED
            }
            MediaType.VIDEO -> {
                helper.isPermissionsGranted()
            }
        }
    }

    /**
     * Sets the overlay buttons for the media type, puts in a new CaptureHelper and its status
     * listener, then unbinds everything and binds the helper's use cases to the view lifecycle.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider, mediaType: MediaType, lensFacing: Int) {
        binding.drafts.isVisible = showDrafts && mediaType == MediaType.IMAGE
        binding.shop.isVisible = showShop && mediaType == MediaType.IMAGE
        binding.holdForVideo.isVisible = mediaType == MediaType.VIDEO
        updateCameraSwitchButton(cameraProvider)

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraUseCase = createCaptureHelper(mediaType, lensFacing)
        captureHelper = cameraUseCase
        // Cancels the previous status listener so that only the newest helper's completions and
        // failures are handled.
        cameraStatusJob?.cancel()

        cameraStatusJob = cameraUseCase
            .status
            .onEach { status ->
                when (status) {
                    is CaptureStatus.CaptureComplete -> {
                        val uri = status.uri
                        val result = when (status.mediaType) {
                            // An image result wraps the single captured URI and has no video list.
                            MediaType.IMAGE -> MediaResult.Media(arrayListOf(uri), null, fromCamera = true)
                            MediaType.VIDEO -> {
                                val retriever = MediaMetadataRetriever().apply {
                                    setDataSource(requireContext(), uri)
                                }
                                // The duration metadata is a millisecond string. If the key is
                                // missing, checkNotNull throws IllegalStateException.
                                val durationMilliseconds = try {
                                    checkNotNull(
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION),
                                    ) {
                                        "Duration of for the video is missing.."
                                    }
                                } finally {
                                    retriever.release()
                                }
                                // A non-numeric value becomes zero. For example, "4500" gives a
                                // Duration of 4.5 seconds, and "abc" gives zero.
                                val duration = durationMilliseconds.toLongOrNull().let { Duration.ofMillis(it ?: 0) }
                                // The captured file's URI is used both as the video and as its
                                // thumbnail.
                                val videoDatum = VideoDatum(
                                    isGallery = false,
                                    videoUri = uri,
                                    duration = duration,
                                    thumbnailUri = uri,
                                )
                                MediaResult.Media(
                                    null,
                                    arrayListOf(videoDatum),
                                    fromCamera = true,
                                )
                            }
                        }

                        // Only video results carry a videoList, so image captures skip both
                        // minimum-length checks.
                        val videoDuration = result.videoList?.firstOrNull()?.duration
                        // For example, a 2-second clip against a 3-second minimum shows the
                        // too-short alert with the minimum in seconds. It returns without passing
                        // a result, so the screen stays open for another try.
                        if (mode is CaptureMode.Video && videoDuration != null && videoDuration < (mode as CaptureMode.Video).minDuration) {
                            showAlertMessage(
                                getString(R.string.listing_video_too_short_title),
                                getString(
                                    R.string.video_min_duration_capture_limit,
                                    (mode as CaptureMode.Video).minDuration.seconds,
                                ),
                            )

                            return@onEach
                        }

                        // Same minimum check for Both mode, using its own minDuration.
                        if (mode is CaptureMode.Both && videoDuration != null && videoDuration < (mode as CaptureMode.Both).minDuration) {
                            showAlertMessage(
                                getString(R.string.listing_video_too_short_title),
                                getString(
                                    R.string.video_min_duration_capture_limit,
                                    (mode as CaptureMode.Both).minDuration.seconds,
                                ),
                            )

                            return@onEach
                        }

                        resultBeingPassed = true
                        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RESULT", result))
                    }
                    is CaptureStatus.Failed -> {
                        // A failed capture only shows the error; no result is passed and the
                        // camera stays bound.
                        showError(status.uiErrorData)
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Removes the previous helper's use cases, for example those for the other lens or media
        // type, before binding the new ones.
        cameraProvider.unbindAll()

        try {
            // Connects the new helper's preview to the view finder before binding.
            cameraUseCase.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val camera = cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                *cameraUseCase.useCases(),
            )
            // The flash button shows only when the bound camera has a flash unit and the capture
            // is not video. isInvisible keeps its layout space.
            binding.flash.isInvisible = !(camera.cameraInfo.hasFlashUnit() && mediaType != MediaType.VIDEO)
        } catch (exc: Exception) {
            // A failed bind is only logged, and the camera stays unbound until the next
            // tryStartingCamera.
            Timber.e(exc, "Use case binding failed")
        }
    }

    private fun updateCameraSwitchButton(cameraProvider: ProcessCameraProvider) {
        try {
            // The switch button shows only when both lenses exist. If camera info is unavailable,
            // it is hidden.
            binding.switchCamera.isVisible = cameraProvider.hasBackCamera() && cameraProvider.hasFrontCamera()
        } catch (ex: CameraInfoUnavailableException) {
            binding.switchCamera.isVisible = false
        }
    }

    private fun createCaptureHelper(mediaType: MediaType, lensFacing: Int): CaptureHelper {
        // Get screen metrics used to setup capture
        val metrics = binding.viewFinder.display.run {
            // On API 30 and later the size comes from the window's current metrics. Earlier
            // releases read the view finder display's real metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireContext()
                    .getSystemService<WindowManager>()!!
                    .currentWindowMetrics
                    .bounds.let { Size(it.width(), it.height()) }
            } else {
                DisplayMetrics()
                    .also(::getRealMetrics)
                    .let { Size(it.widthPixels, it.heightPixels) }
            }
        }
        // Uses the view finder display's rotation at the moment the helper is built.
        val rotation = binding.viewFinder.display.rotation
        // Captured files go to the temp directory.
        val directory = ImageUtils.getDirectory(requireContext(), ImageUtils.IMAGE_ACCESSIBILITY.TEMP)

        return CaptureHelperFactory(
            directory = directory,
            displaySize = metrics,
            rotation = rotation,
            executor = cameraExecutor,
            scope = viewLifecycleOwner.lifecycleScope,
        ).create(createCaptureHelperConfig(mediaType, lensFacing, metrics))
    }

    private fun createCaptureHelperConfig(mediaType: MediaType, lensFacing: Int, displaySize: Size): CaptureHelper.Config {
        return when (mediaType) {
            // Images get a generated file name, a 1024 by 1024 target resolution and the chosen
            // lens. Videos get a generated file name and the screen size.
            MediaType.IMAGE -> {
                val outputFileName = ImageUtils.generateImageName()
                val desiredResolution = Size(1024, 1024)
                CaptureHelper.Config.ImageConfig(outputFileName, desiredResolution, lensFacing)
            }

            MediaType.VIDEO -> {
                val outputFileName = ImageUtils.generateVideoName()
                CaptureHelper.Config.VideoConfig(outputFileName, displaySize)
            }
        }
    }

    /**
     * Installs a horizontal swipe detector on the root and click listeners on the tabs. It then
     * suspends until the next layout so that tab widths are measured before the current tab is
     * centered.
     */
    private suspend fun setupForBothMode(view: View) {
        val velocityTracker = GestureDetectorCompat(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                private val threshold = 150f

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    // The distance is start x minus current x. For example, a start of 500 and a
                    // current x of 300 gives 200, which is more than the 150 threshold, so it
                    // scrolls to VIDEO. A distance below -150 scrolls to IMAGE.
                    val distance = e1.x - e2.x
                    when {
                        distance > threshold -> {
                            scrollTo(MediaType.VIDEO)
                        }
                        distance < -threshold -> {
                            scrollTo(MediaType.IMAGE)
                        }
                    }

                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                // Returning true on down lets the detector receive the rest of the gesture,
                // including onScroll.
                override fun onDown(e: MotionEvent): Boolean = true
            },
        )
        // Returns the detector's result, so the root consumes touches the detector handles.
        view.setOnTouchListener { view, motionEvent ->
            velocityTracker.onTouchEvent(motionEvent)
        }

        binding.photoTab.setOnClickListener {
            scrollTo(MediaType.IMAGE)
        }
        binding.videoTab.setOnClickListener {
            scrollTo(MediaType.VIDEO)
        }

        // Without this wait the tab and root widths could still be zero, and the strip would sit
        // in the wrong place.
        binding.root.awaitNextLayout()

        binding.tabContainer.apply {
            // Centers the active tab under the middle of the root. For example, with a root 1080
            // wide, a photo tab of 200 and a video tab of 240: image gives offset 100 and
            // translationX 440, video gives offset 200 + 120 = 320 and translationX 220.
            val container = binding.root.width / 2f
            val offset = when (mediaType) {
                MediaType.IMAGE -> binding.photoTab.width / 2f
                MediaType.VIDEO -> binding.photoTab.width + binding.videoTab.width / 2f
            }
            translationX = container - offset
        }
        setTabFont(mediaType)

        // The strip becomes visible only after it has been positioned.
        binding.tabContainer.isVisible = true
    }

    /**
     * Holds the latest tab-animation coroutine. Each scrollTo cancels and joins the previous one
     * before starting.
     */
    private var scrollJob: Job? = null
    private fun scrollTo(mediaType: MediaType) {
        val mode = mode
        // Throws IllegalStateException in any mode other than Both.
        if (mode !is CaptureMode.Both) {
            throw IllegalStateException("Trying to scroll in a wrong mode: $mode")
        }
        // onScroll fires many times during one swipe. This early return means only the first event
        // for a new type rebinds the camera.
        if (this.mediaType == mediaType) {
            return
        }
        this.mediaType = mediaType

        // Updates the permission overlay for the new type first, then rebinds. The camera flow
        // itself waits until that type's permission is held.
        tryToShowPermissions(permissionBinding, mediaType)
        tryStartingCamera(mediaType)

        val previousJob = scrollJob
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            previousJob?.cancelAndJoin()
            // When the type's permission is held, scrolling is enabled again once the camera has been rebound
            if (permissionGrantedFor(mediaType)) {
                canScroll(false)
            }
            val container = binding.root.width / 2f
            val offset = when (mediaType) {
                MediaType.IMAGE -> binding.photoTab.width / 2f
                MediaType.VIDEO -> binding.photoTab.width + binding.videoTab.width / 2f
            }
            // The slide uses the animator's default duration, and the fonts switch when it starts.
            binding.tabContainer.animate().translationX(container - offset)
            setTabFont(mediaType)
        }
    }

    /** Sets the tab fonts for mediaType once a tab scroll (scrollToTab) ends or is cancelled. */
    internal fun scrollEndListener(mediaType: MediaType) = ScrollTabFontListener(this, mediaType)

    /** Shows target as its fade starts, or hides it (GONE, as animateVisibility does) once its fade ends. */
    internal fun animateVisibilityListener(startVisible: Boolean, target: View) =
        AnimateVisibilityListener(startVisible, target, useGone = true)

    fun setTabFont(mediaType: MediaType) {
        // Makes the active tab semi-bold and the other regular.
        when (mediaType) {
            MediaType.IMAGE -> {
                binding.photoTab.typeface = fonts.quasimoda.semiBold
                binding.videoTab.typeface = fonts.quasimoda.regular
            }

            MediaType.VIDEO -> {
                binding.videoTab.typeface = fonts.quasimoda.semiBold
                binding.photoTab.typeface = fonts.quasimoda.regular
            }
        }
    }

    private fun tryToShowPermissions(
        permissionBinding: CapturePermissionStubBinding?,
        mediaType: MediaType,
    ) {
        // Does nothing until the permission stub has been inflated and bound in onResume.
        val binding = permissionBinding ?: return
        val context = requireContext()
        when (mediaType) {
            MediaType.IMAGE -> {
                val cameraPermissionGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA,
                ) == PackageManager.PERMISSION_GRANTED

                when {
                    // Without the camera permission, this shows the camera-only prompt with just
                    // the enable-camera button, and hides flash, drafts, shop and switch.
                    !cameraPermissionGranted -> {
                        binding.title.setText(R.string.no_camera_permission_title)
                        binding.description.setText(R.string.no_camera_permission_details)
                        binding.micEnabled.isVisible = false
                        binding.enableMic.isVisible = false
                        binding.cameraEnabled.isVisible = false
                        binding.enableCamera.isVisible = true

                        binding.root.animateVisibility(true)

                        this.binding.flash.isInvisible = true
                        this.binding.drafts.isVisible = false
                        this.binding.shop.isVisible = false
                        this.binding.switchCamera.isVisible = false
                    }
                    else -> {
                        // Restores the buttons the prompt hid. bindCameraUseCases later sets the
                        // final flash, switch, drafts and shop visibility once a camera is bound.
                        this.binding.drafts.isVisible = showDrafts
                        this.binding.shop.isVisible = showShop
                        this.binding.flash.isVisible = true
                        this.binding.switchCamera.isVisible = true

                        binding.root.animateVisibility(false)
                    }
                }
            }

            MediaType.VIDEO -> {
                // Video never shows drafts, flash or shop, whether or not permissions are held.
                this.binding.drafts.isVisible = false
                this.binding.flash.isInvisible = true
                this.binding.shop.isVisible = false

                // The title depends on the helper's overall check. Each row reflects its own
                // permission, showing either its enabled mark or its enable button.
                if (!checkNotNull(permissionHelper).isPermissionsGranted()) {
                    binding.title.setText(R.string.camera_microphone_access)
                    binding.description.setText(R.string.listing_video_access)

                    val isCameraEnabled = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA,
                    ) == PackageManager.PERMISSION_GRANTED
                    binding.cameraEnabled.isVisible = isCameraEnabled
                    binding.enableCamera.isVisible = !isCameraEnabled

                    val isMicEnabled = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                    binding.micEnabled.isVisible = isMicEnabled
                    binding.enableMic.isVisible = !isMicEnabled

                    binding.root.animateVisibility(true)

                    this.binding.switchCamera.isVisible = false
                } else {
                    this.binding.switchCamera.isVisible = true
                    binding.root.animateVisibility(false)
                }
            }
        }
    }

    // Fades the view in or out, showing it before the animation and hiding it afterwards
    private fun View.animateVisibility(isVisible: Boolean) {
        val view = this
        // The fade lasts 200 milliseconds and goes from the view's current alpha.
        animate()
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(Duration.ofMillis(200L).toMillis())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (isVisible) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isVisible) {
                        view.visibility = View.GONE
                    }
                }
            })
    }

    fun canScroll(isEnabled: Boolean) {
        // A disabled root skips its touch listener, and disabled tabs ignore clicks, so no swipe
        // or tab change can start another switch.
        binding.root.isEnabled = isEnabled
        binding.photoTab.isEnabled = isEnabled
        binding.videoTab.isEnabled = isEnabled
    }

    private fun trackClick(elementName: String, properties: EventProperties<String, Any> = eventPropertiesOf()) {
        // Sends a "click" event whose action object is a button named by elementName. The screen's
        // event properties are merged with any extra properties passed in.
        val actionObject = Event.getActionObject("button", elementName)
        val eventScreenInfo = this.getEventScreenInfo()
        val eventScreenProperties = this.eventScreenProperties
        val mergedProperties = eventScreenProperties.mergeWith(properties)
        eventTrackingManager.track("click", actionObject, eventScreenInfo, mergedProperties)
    }
}

/**
 * Resumes continuation with the camera provider once future completes (its failure's cause, or a
 * cancellation, is passed on instead); TryStartingCameraMapCollector adds it as future's listener.
 */
@Suppress("UNCHECKED_CAST")
internal fun providerListener(
    continuation: CancellableContinuation<ProcessCameraProvider>,
    future: ListenableFuture<ProcessCameraProvider>,
): Runnable = FutureResumeRunnable(continuation as CancellableContinuation<Any?>, future as ListenableFuture<Any?>)

/** Cancels future when the coroutine waiting for it is cancelled. */
@Suppress("UNCHECKED_CAST")
internal fun cancelOnCancellation(future: ListenableFuture<ProcessCameraProvider>): (Throwable?) -> Unit =
    FutureCancelHandler(future as ListenableFuture<Any?>)
