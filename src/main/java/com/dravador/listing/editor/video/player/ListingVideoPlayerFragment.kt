/*
 * Hosts a full-screen player for one listing video, built from a parcelable passed in the
 * arguments, and hands the final position and pause state back to the caller when it is dismissed.
 * onCreate reads the arguments and the view model, and onViewCreated wires the controls, the
 * gestures and the view model's back event. onStart creates a fresh MediaPlayer on every start and
 * starts it at currentPositionMs, and onStop stops and releases it. Player state callbacks feed
 * the tracking events and the userPaused flag. onDismiss reads the player's progress, or the last
 * known position if no player exists at that point.
 */
package com.dravador.listing.editor.video.player

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingVideoPlayerBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.propertyValue
import com.dravador.listing.editor.video.player.utils.PlayerViewGestureListener
import com.dravador.listing.editor.video.player.utils.SwipeUpDownGestureListener
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.flow.onEach

class ListingVideoPlayerFragment : PMFragment() {

    /**
     * Bound to the inflated root, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding: FragmentListingVideoPlayerBinding by viewBinding(FragmentListingVideoPlayerBinding::bind)
    private lateinit var viewModel: ListingVideoPlayerViewModel
    private lateinit var listingVideoPlayerInfo: ListingVideoPlayerInfo
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Read once in onCreate; it picks both the layout in onCreateView and the exoPlaybackState
     * passed to MediaPlayer in onStart.
     */
    private var autoPlayVideo: Boolean = false
    /**
     * Non-null only between onStart and onStop; every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts at the seek position from the arguments, but onStop resets it to 0, so a later
     * onStart plays from the beginning.
     */
    private var currentPositionMs: Long = 0
    /**
     * Guards onDismiss so the result is passed back at most once, even if dismissal is reported
     * more than once.
     */
    private var resultsPassed = false
    /**
     * Tracks the last user pause or resume reported by the player and is returned to the caller as
     * IS_PAUSED.
     */
    private var userPaused = false

    /**
     * Shared base properties for every player event; onCreate adds the listing, lister and video
     * ids before any event can fire.
     */
    private val mediaPlayerEventProperties: EventProperties<String, Any> =
        eventPropertiesOf(
            "content_type" to "listing_video"
        )

    override fun getTrackingScreenName(): String = "listing_video"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoPlayVideo = fragmentComponent.featureManager.isAppListingVideoAutoPlayEnabled()
        // Obtain arguments
        val arguments = requireArguments()
        // Android 13 added the typed getParcelable overload, and older releases need the
        // deprecated untyped call.
        val pageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("page_info", ListingVideoPlayerInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<ListingVideoPlayerInfo>("page_info")
        }
        // Missing arguments fail fast here, because every later step reads listingVideoPlayerInfo.
        listingVideoPlayerInfo = pageInfo
            ?: throw IllegalArgumentException("Parcelable for \"page_info\" not found.")
        currentPositionMs = listingVideoPlayerInfo.seekPositionMs
        mediaPlayerEventProperties["listing_id"] = listingVideoPlayerInfo.listingId
        mediaPlayerEventProperties["lister_id"] = listingVideoPlayerInfo.listerId
        mediaPlayerEventProperties["listing_video_id"] = listingVideoPlayerInfo.listingVideoId
        dataSourceFactory = fragmentComponent.dataSourceFactory

        val viewModelFactory = ListingVideoPlayerViewModelFactory(fragmentComponent)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListingVideoPlayerViewModel::class.java)

        if (savedInstanceState != null) {
            // Recreated from saved state: dismiss instead of restoring the player.
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (autoPlayVideo) {
            return inflater.inflate(R.layout.fragment_listing_video_player_auto_play, container, false)
        }
        return inflater.inflate(R.layout.fragment_listing_video_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar(true)
        val window = requireActivity().window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Keeps the controller from appearing on its own when playback starts or ends, so it
        // appears only through showController calls and taps.
        binding.playerView.controllerAutoShow = false
        binding.playerView.findViewById<View>(R.id.sound_control)
            .setOnClickListener {
                // The value returned by onMutePress decides the tracked object name: true is
                // tracked as audio_disable and false as audio_enable.
                val objectName =
                    if (viewModel.onMutePress()) "audio_disable" else "audio_enable"
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", objectName),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        binding.playerView.findViewById<View>(R.id.minimize_screen)
            .setOnClickListener {
                viewModel.onCloseClicked()
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", "minimize"),
                    eventScreenInfo,
                    eventScreenProperties.mergeWith(
                        eventPropertiesOf(
                            "listing_id" to listingVideoPlayerInfo.listingId,
                            "listing_video_id" to listingVideoPlayerInfo.listingVideoId
                        )
                    )
                )
            }

        // The only UI event is PerformBackOperation, which closes the player. The minimize button
        // triggers it through onCloseClicked.
        viewModel.uiEvents
            .onEach {
                when (it) {
                    is ListingVideoPlayerUiEvents.PerformBackOperation -> {
                        dismiss()
                    }
                }
            }
            .observeUiEventIn(viewLifecycleOwner)

        // Swipes in either direction close the player. Taps and long presses are forwarded so the
        // controller still responds.
        val swipeUpDownGestureListener = object : SwipeUpDownGestureListener() {
            override fun onSwipeUp() {
                dismiss()
            }

            override fun onSwipeDown() {
                dismiss()
            }

            override fun onSingleTap() {
                binding.playerView.performClick()
            }

            // Shows the controller before pausing, so the user can see the play control needed to
            // resume. Nothing happens if the player is already paused or has not been created.
            override fun onLongPress() {
                mediaPlayer?.run {
                    if (isPlaying()) {
                        if (!binding.playerView.isControllerVisible) {
                            binding.playerView.showController()
                        }
                        pause()
                    }
                }
            }
        }
        val playerViewGestureListener = PlayerViewGestureListener(swipeUpDownGestureListener)
        val detector = GestureDetector(context, playerViewGestureListener)

        // The detector's return value decides whether the touch counts as consumed.
        binding.playerView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes the layout's player view uses a TextureView surface, because
        // MediaPlayer takes a TextureView.
        val playerView = binding.playerView.videoSurfaceView as TextureView
        // A new player is built on each start and bound to the view lifecycle's coroutine scope,
        // so its coroutines end with the view.
        mediaPlayer = MediaPlayer(
            videoSurface = playerView,
            viewScope = viewLifecycleOwner.lifecycleScope,
            contentUri = Uri.parse(listingVideoPlayerInfo.videoUrl),
            mediaType = MediaType.VIDEO,
            isConsumption = false,
            dataSourceFactory = dataSourceFactory,
            repeatMode = if (autoPlayVideo) 2 else 0,
            callback = {
                when (it) {
                    is PlayerState.Stopped -> {
                        // When playback stops, the controller is shown so the user can replay or
                        // close.
                        if (!binding.playerView.isControllerVisible) {
                            binding.playerView.showController()
                        }
                        eventTrackingManager.track(
                            "stop",
                            getVideoEventDetails(listingVideoPlayerInfo.listerId, it.progressMs, it.durationMs),
                            mediaPlayerEventProperties
                        )
                    }
                    is PlayerState.Buffering -> {
                        // Buffering reports no progress or duration, so the event details fall
                        // back to zeros and the percentage is 0.
                        eventTrackingManager.track(
                            if (it.isBuffering) "pause" else "resume",
                            getVideoEventDetails(listingVideoPlayerInfo.listerId),
                            mediaPlayerEventProperties.mergeWith(
                                eventPropertiesOf(
                                    "initiated_by" to "system",
                                    "reason" to "buffer"
                                )
                            )
                        )
                    }
                    is PlayerState.Started -> {
                        eventTrackingManager.track(
                            "start",
                            getVideoEventDetails(listingVideoPlayerInfo.listerId, it.progressMs, it.durationMs),
                            mediaPlayerEventProperties
                        )
                    }
                    is PlayerState.Resumed -> {
                        userPaused = false
                        eventTrackingManager.track(
                            "resume",
                            getVideoEventDetails(listingVideoPlayerInfo.listerId, it.progressMs, it.durationMs),
                            mediaPlayerEventProperties.mergeWith(
                                eventPropertiesOf(
                                    "initiated_by" to "user",
                                    "reason" to "user_intended"
                                )
                            )
                        )
                    }
                    is PlayerState.Paused -> {
                        userPaused = true
                        eventTrackingManager.track(
                            "pause",
                            getVideoEventDetails(listingVideoPlayerInfo.listerId, it.progressMs, it.durationMs),
                            mediaPlayerEventProperties.mergeWith(
                                eventPropertiesOf(
                                    "initiated_by" to "user",
                                    "reason" to "user_intended"
                                )
                            )
                        )
                    }
                    else -> Unit
                }
            }
        )
        // The view is attached to the new player before start, so the first frames render into the
        // player view.
        binding.playerView.setPlayer(mediaPlayer?.exoPlayer)
        // The mute observer is added here, after the player exists, so its first delivery can
        // apply setMute. onStop removes it.
        viewModel.mute.observe(viewLifecycleOwner, muteObserver)
        mediaPlayer?.start(loadPositionMs = currentPositionMs)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player created in onStart. On the first start, this follows the start call
        // there.
        mediaPlayer?.resume()
    }

    override fun onPause() {
        mediaPlayer?.pause()
        super.onPause()
    }

    override fun onStop() {
        currentPositionMs = 0
        viewModel.mute.removeObserver(muteObserver)
        // Stops before release so the player's Stopped callback can still fire and track the stop
        // with the real progress.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onStop()
    }

    /**
     * Restores the status bar that onViewCreated hid, using the same API-level split.
     */
    override fun onDestroyView() {
        val window = requireActivity().window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onDestroyView()
    }

    /**
     * Uses currentPositionMs if mediaPlayer no longer exists, for example after onStop has released
     * it. The result bundle carries the video id, the user pause flag and the
     * last progress, wrapped in RETURNED_RESULTS.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!resultsPassed) {
            val position = mediaPlayer?.progressMs ?: currentPositionMs
            currentPositionMs = position
            resultsPassed = true
            val results = Bundle()
            results.putString("listing_video_id", listingVideoPlayerInfo.listingVideoId)
            results.putBoolean("IS_PAUSED", userPaused)
            results.putLong("seek_position", position)
            passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
        }
    }

    /**
     * Converts milliseconds to seconds and computes percent watched. For example, progress 15000
     * and duration 60000 give 15.0 seconds, 60.0 seconds and 25.0 percent. A zero duration gives 0
     * percent instead of dividing by zero.
     */
    private fun getVideoEventDetails(
        listerId: String?,
        progressMs: Long = 0,
        durationMs: Long = 0
    ): Event.EventDetails {
        // checkNotNull throws IllegalStateException if the mute LiveData has no value yet, so
        // events need the view model to have published a mute state first.
        val soundSetting =
            if (checkNotNull(viewModel.mute.value) { "Value in LiveData (${viewModel.mute}) is null" }) "disable" else "enable"
        return Event.getMediaObject(
            false,
            durationMs / 1000f,
            progressMs / 1000f,
            MediaType.VIDEO.propertyValue,
            if (durationMs != 0L) (progressMs / 1000f) / (durationMs / 1000f) * 100f else 0f,
            null,
            true,
            listerId,
            soundSetting
        )
    }

    /**
     * Applies every mute change to the current player, if one exists, and updates the sound icon
     * to match. It looks up the view through binding, so it must only run while the view exists,
     * which the observer's lifecycle owner ensures.
     */
    private val muteObserver = Observer<Boolean> {
        val soundControlView =
            binding.playerView.findViewById<ImageView>(R.id.sound_control)
        mediaPlayer?.setMute(it)
        if (it) {
            soundControlView.setImageResource(com.dravador.resources.R.drawable.ic_sound_off)
            soundControlView.contentDescription = context?.getString(com.dravador.resources.R.string.sound_off)
        } else {
            soundControlView.setImageResource(com.dravador.resources.R.drawable.ic_sound_on)
            soundControlView.contentDescription = context?.getString(com.dravador.resources.R.string.sound_off)
        }
    }
}
