/*
 * Shows a captured video full screen with close, delete and replace actions, and hands the outcome
 * back through passBackResultsV2 under RESULT_KEY. Arguments are read in onCreate, the buttons and
 * window flag are set up in onViewCreated, and the MediaPlayer exists only between onStart and
 * onStop. Replace opens the capture container for one new video, whose answer arrives in
 * onActivityResult and is passed back as PreviewResult.Replace. The resultBeingPassed flag, set by
 * the close and delete handlers and onActivityResult and read by handleBack, keeps back from
 * sending a cancel after a result has already been sent.
 */
package com.dravador.listing.editor.video.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingEditorVideoPreviewBinding
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.capture.container.CaptureMode
import com.dravador.listing.editor.capture.container.ListingCaptureContainerFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.ImageViewUtils
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import java.time.Duration
import kotlin.math.min

class ListingEditorVideoPreviewFragment : PMFragment() {
    private val binding by viewBinding(FragmentListingEditorVideoPreviewBinding::bind)

    /**
     * Null outside the onStart to onStop window, so a fresh player is built each time the fragment
     * becomes visible again.
     */
    private var player: MediaPlayer? = null
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var eventTrackingManager: EventTrackingManager

    private lateinit var videoDatum: VideoDatum
    private var listingId: String? = null

    /**
     * Once true, handleBack no longer sends RESULT_CANCELED and defers to the default back
     * handling instead.
     */
    private var resultBeingPassed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataSourceFactory = fragmentComponent.dataSourceFactory
        eventTrackingManager = fragmentComponent.eventTrackingManager

        val args = requireArguments()
        // A missing video argument throws IllegalArgumentException here, because the screen has
        // nothing to play without it.
        videoDatum = requireNotNull(args.getParcelable<VideoDatum>(ARG_VIDEO)) {
            "Parcelable for \"$ARG_VIDEO\" not found."
        }
        // Optional; when absent, the capture mode receives a null listingId and tracking falls
        // back to the default properties.
        listingId = args.getString(ARG_LISTING_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_editor_video_preview, container, false)
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar(true)
        // Cleared again in onDestroyView so the fullscreen state does not outlast this view.
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

        binding.close.setOnClickListener {
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
        binding.delete.setOnClickListener {
            resultBeingPassed = true
            // Delete is an object, so the result carries no video, only the fact that the user
            // chose deletion.
            val data = Intent().putExtra(RESULT_KEY, PreviewResult.Delete)
            passBackResultsV2(Activity.RESULT_OK, data)

            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "delete"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }
        binding.replace.setOnClickListener {
            val activity = requireActivity() as PMActivity
            // The capture screen is limited to a single video of at most 15 seconds, with nothing
            // preselected.
            val captureArgs = bundleOf(
                "MODE" to CaptureMode.Video(
                    maxAllowedVideos = 1,
                    totalMediaCount = 1,
                    maxDuration = Duration.ofSeconds(15),
                    selectedVideo = null,
                    serverVideoId = null,

                    listingId = listingId,
                ),
            )
            // The request code 210 passed here is what onActivityResult matches to recognize the
            // capture answer.
            activity.launchFragmentForResult(
                captureArgs,
                ListingCaptureContainerFragment::class.java,
                null,
                this,
                210,
            )

            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "replace"),
                eventScreenInfo,
                eventScreenProperties,
            )
        }
        ImageViewUtils.loadImageToggleVisibility(binding.overlay, videoDatum.overlayUri?.toString())
    }

    override fun onStart() {
        super.onStart()

        player = MediaPlayer(
            videoSurface = binding.videoSurface,
            viewScope = viewLifecycleOwner.lifecycleScope,
            contentUri = videoDatum.videoUri,
            mediaType = MediaType.VIDEO,
            isConsumption = false,
            dataSourceFactory = dataSourceFactory,
            callback = { playerState ->
                if (playerState is PlayerState.VideoSizeChanged) {
                    // Fits the video inside the container without cropping by using the smaller
                    // scale factor: a 1080x1920 container and a 1920x1080 video give scaleX 0.5625
                    // and scaleY about 1.78, so the surface becomes 1080x607.
                    val baseWidth = binding.videoContainer.width.toFloat()
                    val baseHeight = binding.videoContainer.height.toFloat()
                    val videoWidth = playerState.width.toFloat()
                    val videoHeight = playerState.height.toFloat()
                    val scaleX = baseWidth / videoWidth
                    val scaleY = baseHeight / videoHeight
                    val scale: Float = min(scaleX, scaleY)
                    binding.videoSurface.setAspectRatio(
                        (videoWidth * scale).toInt(),
                        (videoHeight * scale).toInt(),
                    )
                }
            },
        )
    }

    override fun onStop() {
        // Released before the reference is dropped so the decoder and surface are freed while the
        // fragment is stopped.
        player?.release()
        player = null
        super.onStop()
    }

    override fun onDestroyView() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Any other request code or a non-OK result is ignored, so a cancelled capture leaves
            // the preview open with the old video.
            resultCode == Activity.RESULT_OK && requestCode == 210 -> {
                // A RESULT_OK that lacks a selected_video extra throws rather than passing back a
                // Replace with no video.
                val data = requireNotNull(data?.getParcelableExtra<VideoDatum>("selected_video"))
                resultBeingPassed = true
                val result = PreviewResult.Replace(data)
                passBackResultsV2(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY, result))
            }
        }
    }

    /**
     * The first back press returns true after sending RESULT_CANCELED; later presses, or presses
     * after close, delete or a replacement, go to super.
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

    /**
     * Adds listing_id to tracking events only when a listing id was supplied; otherwise the
     * inherited properties are used.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> = listingId
        ?.let { eventPropertiesOf(
            "listing_id" to it,
        ) }
        ?: super.getTrackingProperties()

    override fun getTrackingScreenName(): String = "listing_video_preview"

    private companion object {
        private const val ARG_VIDEO = "video"
        private const val ARG_LISTING_ID = "LISTING_ID"

        const val RESULT_KEY = "RESULT"
    }
}
