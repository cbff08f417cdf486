/*
 * Runs a full-screen camera screen in which a ViewPager2 pages between photo and video capture
 * according to the view model's CaptureMode, with shared controls (close, drafts, flash, gallery,
 * switch camera, shutter) laid over it. Clicks and shutter touches go to
 * ListingCaptureContainerViewModel. It answers through uiEvents (media flow steps, capture and
 * flash status, screen tracking) and through the flashState LiveData, which this fragment renders.
 * A press held 300 ms on a video-capable page starts recording and hides the controls. Releasing
 * it restores them and tracks the duration. The page-change callback keeps the tab strip centred
 * on the current page and bolds the selected label.
 */
package com.dravador.listing.editor.capture.container

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingCaptureContainerBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.viewmodel.observeUiEventIn
import kotlinx.coroutines.flow.onEach
import com.dravador.font.Fonts
import com.dravador.listing.editor.media.MediaFlow
import com.dravador.listing.editor.media.MediaFlowHandler
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.permissions.PermissionHelper
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListingCaptureContainerFragment : PMFragment() {

    private lateinit var fonts: Fonts
    private lateinit var session: PMApplicationSession
    private lateinit var galleryPermissionHelper: PermissionHelper

    private lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Torn down through cleanUp, which detaches the pager adapter and unregisters
     * pageChangeCallback.
     */
    internal val binding: FragmentListingCaptureContainerBinding by viewBinding(
        bindingFactory = FragmentListingCaptureContainerBinding::bind,
        cleanUp = this::cleanUp,
    )

    private lateinit var viewModel: ListingCaptureContainerViewModel

    /**
     * True only from the moment the 300 ms timer fires until the next ACTION_UP or ACTION_CANCEL.
     * On release it decides between ending a recording and performing a normal click.
     */
    internal var longPress = false
    /**
     * Holds the delayed job started on ACTION_DOWN. Cancelling it on release means a tap shorter
     * than 300 ms never starts recording.
     */
    internal var longPressTimer: Job? = null

    override fun getTrackingScreenName() = "camera"

    /**
     * In Both mode the tab name follows the pager page, with 0 for photo and 1 for video; any
     * other index throws. Single-purpose modes always report a fixed name.
     */
    override fun getTrackingTabName(): String {
        return when (viewModel.mode) {
            is CaptureMode.Both -> when (binding.captureContainer.currentItem) {
                0 -> "photo"
                1 -> "video"
                else -> error("Unknown current tab")
            }
            is CaptureMode.CoverShot, is CaptureMode.Image -> "photo"
            is CaptureMode.Video -> "video"
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        fonts = fragmentComponent.fonts
        session = fragmentComponent.session
        galleryPermissionHelper = PermissionHelper(
            fragment = this,
            permissionState = fragmentComponent.permissionState,
            permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    /**
     * The view model is assigned before super.onCreate. Its factory reads requireArguments(),
     * which throws if the fragment has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            ListingCaptureContainerViewModel.Factory(this, requireArguments())
        )[ListingCaptureContainerViewModel::class.java]
        super.onCreate(savedInstanceState)

        eventTrackingManager = fragmentComponent.eventTrackingManager
    }

    /**
     * Screen views are tracked from the uiEvents collector when the view model emits
     * TrackScreenUiEvent.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_capture_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideActionBar(true)

        // This fragment is always displayed full screen, so we hide the status bar.
        requireActivity().window?.setFlags(
            /* flags = */ WindowManager.LayoutParams.FLAG_FULLSCREEN,
            /* mask = */ WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val mode = viewModel.mode
        binding.captureContainer.adapter = ListingCaptureAdapter(
            fragment = this,
            mode = mode
        )
        binding.captureContainer.registerOnPageChangeCallback(pageChangeCallback)

        // Keeps one page on each side of the current one created, so switching tabs does not
        // rebuild the neighbouring capture page.
        binding.captureContainer.offscreenPageLimit = 1

        binding.close.setOnClickListener {
            // Closing returns RESULT_CANCELED with an empty Intent.
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }

        // With zero drafts the plain label is shown; otherwise the count is formatted in, so 3
        // drafts uses drafts_format with 3.
        val myDraftsCount = session.myDraftsCount
        binding.drafts.text = if (myDraftsCount == 0) {
            getString(R.string.drafts)
        } else {
            getString(R.string.drafts_format, myDraftsCount)
        }
        // Drafts appear only in cover-shot mode when showDrafts is set. Tapping them returns
        // RESULT_OK with show_drafts set to true.
        binding.drafts.isVisible = mode is CaptureMode.CoverShot && mode.showDrafts
        binding.drafts.setOnClickListener {
            val data = Intent()
                .putExtra("show_drafts", true)
            passBackResultsV2(Activity.RESULT_OK, data)
        }

        binding.flash.setOnClickListener {
            viewModel.flashClick()
        }

        // Tabs move the pager to page 0 or 1 with a smooth scroll. pageChangeCallback then updates
        // fonts and hold-for-video visibility.
        binding.photoTab.setOnClickListener {
            binding.captureContainer.setCurrentItem(0, true)
            val action = Event.getActionObject("button", "photo")
            eventTrackingManager.track("click", action, eventScreenInfo, eventScreenProperties)
        }

        binding.videoTab.setOnClickListener {
            binding.captureContainer.setCurrentItem(1, true)
            val action = Event.getActionObject("button", "video")
            eventTrackingManager.track("click", action, eventScreenInfo, eventScreenProperties)
        }

        // Permission state is read at click time, so the view model gets the current grant and
        // permanently-denied values for write storage.
        binding.gallery.setOnClickListener {
            viewModel.launchGallery(
                isStorageAccessible = galleryPermissionHelper.isPermissionsGranted(),
                permanentlyDenied = galleryPermissionHelper.isPermissionAlwaysDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }

        binding.switchCamera.setOnClickListener {
            viewModel.switchCamera()
        }

        // The touch listener consumes every event, so the click listener below runs only when the
        // listener calls performClick on a short ACTION_UP.
        binding.capture.setOnTouchListener(onTouchListener)
        binding.capture.setOnClickListener {
            viewModel.captureClick()
        }

        // Built once per view. Its callbacks send the results of the too-long-video and
        // replace-remote-video prompts back to the view model.
        val handler = MediaFlowHandler(
            fragment = this,
            galleryPermissionHelper = galleryPermissionHelper,
            eventTrackingManager = eventTrackingManager,
            videoTooLongClick = viewModel::onVideoTooLongDismiss,
            replaceRemoteVideo = viewModel::onReplaceRemoteVideo,
            listingId = viewModel.mode.listingId
        )
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is MediaFlow -> {
                    // Resets the shutter animation before each media flow step so it does not stay
                    // part-way through a recording.
                    binding.capture.progress = 0F
                    handler.handle(event)
                }
                is CaptureUiEvent -> {
                    when (event) {
                        is CaptureUiEvent.FlashStatus -> binding.flash.isVisible = event.isVisible
                        is CaptureUiEvent.CaptureStatus -> {
                            // When disabled, the controls are tinted gray700 and the shutter shows
                            // a static icon. When enabled, tints are cleared and the record
                            // animation is loaded, which the long-press handler later plays and
                            // pauses.
                            if (event.isDisabled) {
                                binding.capture.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.capture.context, R.color.gray700))
                                binding.capture.setImageResource(R.drawable.icon_shutter)
                                binding.flash.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.flash.context, R.color.gray700))
                                binding.switchCamera.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.switchCamera.context, R.color.gray700))
                            } else {
                                binding.capture.imageTintList = null
                                binding.capture.setAnimation(R.raw.record_button_animation)
                                binding.flash.imageTintList = null
                                binding.switchCamera.imageTintList = null
                            }
                            binding.flash.isEnabled = !event.isDisabled
                            binding.capture.isEnabled = !event.isDisabled
                            binding.switchCamera.isEnabled = !event.isDisabled
                            // Hold-for-video stays hidden while capture is disabled; otherwise it
                            // is recomputed from the current page.
                            if (event.isDisabled) {
                                binding.holdForVideo.isVisible = false
                            } else {
                                setHoldForVideoVisibility(binding.captureContainer.currentItem)
                            }
                        }
                    }
                }
                is TrackScreenUiEvent -> trackScreenViewEvent()
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // FLASH_AUTO throws here, so the view model may only post FLASH_ON or FLASH_OFF.
        viewModel.flashState.observe(viewLifecycleOwner) { flash ->
            when (flash) {
                FlashState.FLASH_ON -> {
                    binding.flash.setImageResource(R.drawable.icon_flash_on_shadow)
                    binding.flash.contentDescription = getString(R.string.flash_on)
                }
                FlashState.FLASH_OFF -> {
                    binding.flash.setImageResource(R.drawable.icon_flash_off_shadow)
                    binding.flash.contentDescription = getString(R.string.flash_off)
                }
                FlashState.FLASH_AUTO -> error("We don't support auto as of now.")
            }
        }

        // Runs after layout, when real sizes are known. heightDiff is how far the root extends
        // past boundaryView, and gap is the space below the shutter inside bottomContainer.
        // Example: root 2000, boundary 1800, container 400, shutter bottom 300 gives heightDiff
        // 200 and gap 100. Because 200 is greater than 100, the container is shifted so the
        // topmost of gallery, tabs and switch camera starts at y = 1800. Otherwise it is simply
        // raised by heightDiff.
        binding.root.doOnLayout {
            // This logic helps to move bottom_container (camera control) dynamically
            val capture = binding.capture
            val boundaryView = binding.boundaryView
            val bottomContainer = binding.bottomContainer
            val heightDiff = it.height - boundaryView.height
            val gap = bottomContainer.height - capture.bottom
            if (heightDiff > gap) {
                val lowest = minOf(binding.gallery.top, binding.tabContainer.top, binding.switchCamera.top)
                bottomContainer.translationY = - (lowest - (boundaryView.height - bottomContainer.y))
            } else {
                bottomContainer.translationY = - heightDiff.toFloat()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the FLAG_FULLSCREEN set in onViewCreated so the host window regains its status
        // bar.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is forwarded to the view model, which decides by requestCode.
        viewModel.handleResults(requestCode, resultCode, data)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only results that include the write-storage permission are handled here: the view model
        // gets the refreshed state and the dialog choice is tracked. All other results go to the
        // superclass.
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.handleGalleryPermissionResult(
                isStorageAccessible = galleryPermissionHelper.isPermissionsGranted(),
                permanentlyDenied = galleryPermissionHelper.isPermissionAlwaysDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
            galleryPermissionHelper.trackPermissionDialogClick(permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()

        toolbar?.visibility = View.GONE
    }

    private fun cleanUp(binding: FragmentListingCaptureContainerBinding) {
        // Detaches the adapter and the page callback from the pager before the view binding is
        // released.
        binding.captureContainer.adapter = null
        binding.captureContainer.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setHoldForVideoVisibility(position)

            // Each TextView in the tab strip gets semiBold when its index matches the selected
            // page and regular otherwise. The change is posted to each child view.
            binding.tabContainer.children
                .filterIsInstance<TextView>()
                .forEachIndexed { index, child ->
                    child.post {
                        child.typeface = when (index == position) {
                            true -> fonts.quasimoda.semiBold
                            false -> fonts.quasimoda.regular
                        }
                    }
                }
        }

        // Centres the active tab by setting translationX to screenCenter minus (widths of the
        // earlier tabs + half the interpolated width). Example: root 1000 and tabs 200 and 300. At
        // page 0 this gives 500 - 100 = 400. Halfway through the scroll the width is 200 + 500 ×
        // 0.5 = 450, giving 275. At the end it reaches 150, matching page 1's 500 - (200 + 150).
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding.root.post {
                // Tab strip visibility is reapplied from viewModel.tabsVisible on every scroll
                // frame.
                binding.tabContainer.visibility = if (viewModel.tabsVisible) View.VISIBLE else View.INVISIBLE
                val screenCenter = binding.root.width.toFloat() / 2

                val xOffset = binding.tabContainer.children
                    .take(position) // Tabs before the current position
                    .sumOf { it.width } // Get total width of all previous tabs
                    .toFloat()

                // Get the width of the current tab.
                var textWidth = binding.tabContainer.getChildAt(position).width.toFloat()

                if (positionOffset > 0) {
                    val fullScrollPercent = positionOffsetPixels / binding.root.width.toFloat()
                    // Grab the next view and increase the textWidth
                    textWidth += (binding.tabContainer.getChildAt(position + 1).width + textWidth) * fullScrollPercent
                }

                binding.tabContainer.translationX = screenCenter - (xOffset + (textWidth / 2))
            }
        }
    }

    /**
     * Hold-for-video shows for Video mode and for page 1 in Both mode, and is hidden for Image and
     * CoverShot. In Both mode an unknown page throws.
     */
    internal fun setHoldForVideoVisibility(position: Int) {
        when (viewModel.mode) {
            is CaptureMode.CoverShot, is CaptureMode.Image -> binding.holdForVideo.isVisible = false
            is CaptureMode.Video -> binding.holdForVideo.isVisible = true
            is CaptureMode.Both -> {
                when (position) {
                    0 -> binding.holdForVideo.isVisible = false
                    1 -> binding.holdForVideo.isVisible = true
                    else -> error("Unknown position: $position")
                }
            }
        }
    }

    private val onTouchListener = object : View.OnTouchListener {
        // Set when recording actually starts and read on release to compute the tracked duration.
        private var longPressStartTime: Instant? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // When a long press is allowed, a 300 ms timer runs in the view lifecycle scope.
                // If it is not cancelled, it hides the controls, sets longPress, plays the shutter
                // animation and calls viewModel.longPress(false). Returning true keeps the
                // following events coming to this listener.
                MotionEvent.ACTION_DOWN -> {
                    val currentMode = viewModel.mode
                    val position = binding.captureContainer.currentItem
                    if (isLongPressEnabled(currentMode, position)) {
                        longPressTimer = viewLifecycleOwner.lifecycleScope.launch {
                            delay(300L)
                            binding.holdForVideo.visibility = View.INVISIBLE
                            binding.gallery.visibility = View.INVISIBLE
                            binding.tabContainer.visibility = View.INVISIBLE
                            binding.switchCamera.visibility = View.INVISIBLE
                            binding.flash.visibility = View.INVISIBLE
                            binding.close.visibility = View.INVISIBLE
                            longPress = true
                            binding.capture.playAnimation()
                            viewModel.longPress(false)
                            longPressStartTime = Instant.now()
                        }
                    }
                    return true
                }
                // Cancelling first means a release before 300 ms leaves longPress false, so the
                // gesture is treated as a tap.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    longPressTimer?.cancel()
                    longPressTimer = null

                    // Ending a recording restores the controls, calls viewModel.longPress(true)
                    // and rewinds the animation. It then tracks the duration in whole seconds,
                    // truncated, so a 2.7 s hold is reported as 2.
                    if (longPress) {
                        binding.holdForVideo.visibility = View.VISIBLE
                        binding.gallery.visibility = View.VISIBLE
                        binding.tabContainer.visibility = View.VISIBLE
                        binding.switchCamera.visibility = View.VISIBLE
                        binding.flash.visibility = View.VISIBLE
                        binding.close.visibility = View.VISIBLE
                        longPress = false
                        viewModel.longPress(true)
                        binding.capture.pauseAnimation()
                        binding.capture.progress = 0F

                        val timestamp = Instant.now()
                        val duration = Duration.between(requireNotNull(longPressStartTime), timestamp).seconds
                        val props = eventPropertiesOf("duration" to duration)
                        eventTrackingManager.track(
                            "long_press",
                            Event.getActionObject("button", "capture"),
                            eventScreenInfo,
                            eventScreenProperties.mergeWith(props)
                        )
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                    }
                    return true
                }
            }

            // Other actions such as ACTION_MOVE are also consumed.
            return true
        }
    }

    /**
     * Uses the same page mapping as setHoldForVideoVisibility: long press is enabled only for
     * Video mode or page 1 in Both mode, and any other page throws.
     */
    internal fun isLongPressEnabled(mode: CaptureMode, position: Int): Boolean = when (mode) {
        is CaptureMode.Both -> when (position) {
            0 -> false
            1 -> true
            else -> error("Unknown position: $position")
        }
        is CaptureMode.CoverShot, is CaptureMode.Image -> false
        is CaptureMode.Video -> true
    }
}
