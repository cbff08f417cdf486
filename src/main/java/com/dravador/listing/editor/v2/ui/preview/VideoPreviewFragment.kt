/*
 * Shows one listing or show-promo video full screen and hands the caller a cancel, a delete of the
 * edited position, or a replacement video. onCreate reads the media, position, listing id and mode
 * from the arguments. onViewCreated wires the buttons and view-model events, and onStart and
 * onStop build and release a player each time the fragment becomes visible. Replacing runs as a
 * chain of result screens: capture leads to edit, a cancelled edit reopens capture, and a finished
 * edit goes back as a Replace result. resultBeingPassed records that a result was sent, so back
 * does not send a second one.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.databinding.FragmentListingEditorVideoPreviewBinding
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.video.edit.ListingVideoEditFragment
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.ImageViewUtils
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import java.time.Duration
import kotlinx.coroutines.flow.onEach

class VideoPreviewFragment : PMFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentListingEditorVideoPreviewBinding::bind)
    /**
     * Scoped to this fragment and built through its Factory, which receives the fragment itself.
     */
    private val viewModel by viewModels<VideoPreviewViewModel> {
        VideoPreviewViewModel.Factory(this)
    }

    /**
     * Set in onCreate and read by delete, tracking and the capture and edit launches, so none of
     * these may run before onCreate.
     */
    private lateinit var mode: VideoMode

    /**
     * Stays null when the arguments carry no playable uri, for example a promo upload without a
     * local video; then the error view shows and onStart creates no player.
     */
    private var videoUri: Uri? = null
    /**
     * Never set for promo uploads, so no overlay is shown for them.
     */
    private var overlayUri: Uri? = null
    private var listingId: String? = null
    /**
     * Echoed back in Delete and Replace results so the caller knows which media slot changed;
     * getInt yields 0 if "POSITION" is absent, replacing this initial value.
     */
    private var editingPosition: Int = Int.MIN_VALUE
    /**
     * Non-null only between onStart and onStop.
     */
    private var player: MediaPlayer? = null
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Becomes true once a result has been handed back; handleBack checks it to avoid a second
     * cancel.
     */
    private var resultBeingPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved once and reused for every player built in onStart.
        dataSourceFactory = fragmentComponent.dataSourceFactory

        with(requireArguments()) {
            // API 33 and newer use the typed getParcelable, older releases the untyped one; a
            // missing "video" argument throws, so the fragment cannot be created without it.
            val media: MediaState.Video = (if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("video", MediaState.Video::class.java)
            } else {
                getParcelable<MediaState.Video>("video")
            }) ?: throw IllegalArgumentException("Parcelable for \"video\" not found.")
            // A listing video that is still uploading is rejected by throwing, a promo upload
            // gives only its local file uri, which may be null, and any other subtype leaves both
            // uris null.
            when(media) {
                is MediaState.Video.Local -> {
                    this@VideoPreviewFragment.videoUri = media.videoUri
                    this@VideoPreviewFragment.overlayUri = media.overlayUri
                }
                is MediaState.Video.Remote -> {
                    this@VideoPreviewFragment.videoUri = media.videoUri
                    this@VideoPreviewFragment.overlayUri = media.overlayUri
                }
                is MediaState.Video.Uploading.Listing -> {
                    throw IllegalStateException("Cannot edit an uploading video")
                }
                is MediaState.Video.Uploading.Promo -> {
                    this@VideoPreviewFragment.videoUri = media.localVideo?.fileUri
                }
                else -> Unit
            }
            this@VideoPreviewFragment.editingPosition = getInt("POSITION")
            this@VideoPreviewFragment.listingId = getString("LISTING_ID")
            // Missing "MODE" throws here, which keeps the lateinit mode always initialised after
            // onCreate.
            this@VideoPreviewFragment.mode = (if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("MODE", VideoMode::class.java)
            } else {
                getSerializable("MODE") as VideoMode?
            }) ?: throw IllegalArgumentException("Serializable for \"MODE\" not found.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_listing_editor_video_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideActionBar(true)

        // Gives immediate feedback when there is nothing to play; otherwise the player's state
        // callback takes over the error view.
        if (videoUri == null) {
            binding.previewError.visibility = View.VISIBLE
        } else {
            binding.previewError.visibility = View.GONE
        }

        // Sends an empty cancel intent and marks the result as passed first, so a later back press
        // goes to the default handling.
        binding.close.setOnClickListener {
            trackClick("close")
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }

        binding.delete.setOnClickListener {
            trackClick("delete")
            // A listing video is removed at once, while a show video first asks for confirmation.
            when(mode) {
                VideoMode.LISTING -> returnDeleteResult()
                VideoMode.SHOW -> showDeleteConfirmation()
            }
        }

        binding.replace.setOnClickListener {
            trackClick("replace")
            // The view model decides whether to confirm first or open the camera directly and
            // answers through uiEvents below.
            viewModel.onReplaceClicked(listingId)
        }
        ImageViewUtils.loadImageToggleVisibility(binding.overlay, overlayUri?.toString())

        // Collection is tied to the view lifecycle; VideoPreviewUiEvent variants other than the
        // two handled are ignored, and every other event goes to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when(event) {
                is VideoPreviewViewModel.VideoPreviewUiEvent -> when(event) {
                    is VideoPreviewViewModel.VideoPreviewUiEvent.Launch.Dialog.ReplaceConfirmation -> {
                        showReplaceConfirmation(event.mode, event.message)
                    }
                    is VideoPreviewViewModel.VideoPreviewUiEvent.Launch.Screen.Camera -> {
                        launchMediaCapture(event.mode)
                    }
                    else -> Unit
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onStart() {
        super.onStart()
        // A fresh player is built on each start and bound to the view lifecycle scope, matching
        // the release in onStop.
        videoUri?.let {
            player = MediaPlayer(
                videoSurface = binding.videoSurface,
                viewScope = viewLifecycleOwner.lifecycleScope,
                contentUri = it,
                mediaType = MediaType.VIDEO,
                isConsumption = false,
                dataSourceFactory = dataSourceFactory,
                callback = { state ->
                    if (state is PlayerState.VideoSizeChanged) {
                        // Fit the video inside the container while keeping its aspect ratio
                        val maxWidth = binding.videoContainer.width.toFloat()
                        val maxHeight = binding.videoContainer.height.toFloat()
                        // Picks the smaller fit ratio so the video fits both ways: a 1080x1920
                        // container with a 1920x1080 video gives min(0.5625, 1.778) = 0.5625, so
                        // the surface is sized 1080x607.
                        val scale = minOf(
                            maxWidth/state.width,
                            maxHeight/state.height
                        )
                        // The error view follows every state change, so it is hidden again once
                        // the player leaves the error state.
                        binding.videoSurface.setAspectRatio(
                            (scale * state.width).toInt(),
                            (scale * state.height).toInt()
                        )
                    }
                    binding.previewError.visibility = if (state is PlayerState.Error) View.VISIBLE else View.GONE
                }
            )
        }
    }

    override fun onStop() {
        // Released before super.onStop so the player never outlives the visible screen; nulling it
        // stops later use.
        player?.release()
        player = null
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and CANCELED results are acted on; other result codes are ignored.
        if(resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                CAPTURE_VIDEO -> {
                    // A null intent gives null media, which the next line turns into an exception.
                    val media: MediaResult.Media? = data?.let { intent ->
                        (if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("RESULT", MediaResult.Media::class.java)
                        } else {
                            intent.getParcelableExtra<MediaResult.Media>("RESULT")
                        }) ?: throw IllegalArgumentException("Parcelable for \"RESULT\" not found.")
                    }
                    // Only the first captured video is passed on to the edit screen. It opens once the
                    // capture page has closed (opened now, that page's close would pop it instead).
                    val videoList = media?.videoList ?: throw IllegalArgumentException("Capture result should have video in it")
                    (activity as PMActivity).launchFragmentDelayedForResult(
                        bundleOf(
                            "MODE" to mode,
                            "VIDEO_DURATION" to videoList.first().duration,
                            "VIDEO_URI" to videoList.first().videoUri,
                            "LISTING_ID" to listingId,
                            "FROM_GALLERY" to !(media?.fromCamera ?: true)
                        ),
                        ListingVideoEditFragment::class.java,
                        null, this, EDIT_VIDEO
                    )
                }
                EDIT_VIDEO -> {
                    // The edit screen must return its video, duration and optional overlay; a
                    // missing uri or duration throws.
                    if (data == null) {
                        throw IllegalArgumentException("Data should not be null")
                    }
                    val videoUri: Uri = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("VIDEO_URI", Uri::class.java)
                    } else {
                        data.getParcelableExtra<Uri>("VIDEO_URI")
                    }) ?: throw IllegalArgumentException("Parcelable for \"VIDEO_URI\" not found.")
                    // Optional: a null overlay means the replacement has no overlay image.
                    val overlayUri: Uri? = data.getParcelableExtra("OVERLAY_URL")
                    val duration: Duration = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializableExtra("VIDEO_DURATION", Duration::class.java)
                    } else {
                        data.getSerializableExtra("VIDEO_DURATION") as Duration?
                    }) ?: throw IllegalArgumentException("Serializable for \"VIDEO_DURATION\" not found.")

                    // Set before passing back so a back press during the hand-off does not send a
                    // cancel as well.
                    resultBeingPassed = true

                    passBackResultsV2(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The edited file serves as both the playable and the file uri of the
                            // new local video, and missing overlays become an empty list.
                            putExtra(
                                "RESULT",
                                VideoPreviewResult.Replace(
                                    editingPosition,
                                    MediaState.Video.Local(
                                        videoUri = videoUri,
                                        duration = duration,
                                        thumbnailUri = videoUri,
                                        overlayUri = overlayUri,
                                        overlays = data.getParcelableArrayListExtra("OVERLAYS") ?: arrayListOf()
                                    )
                                )
                            )
                        }
                    )
                }
            }
        } else if(resultCode == Activity.RESULT_CANCELED) {
            // A cancelled edit reopens capture (once the edit page has closed) instead of returning
            // to the preview; a cancelled capture does nothing, so the preview stays as it was.
            when(requestCode) {
                EDIT_VIDEO -> {
                    (requireActivity() as PMActivity).launchFragmentDelayedForResult(
                        bundleOf(
                            "MODE" to CaptureMode.Video(
                                maxAllowedVideos = 1,
                                totalMediaCount = 0,
                                maxDuration = ListingEditor.MAX_VIDEO_DURATION,
                                videoUploading = false,
                                minDuration = when(mode) {
                                    // Listing videos have no minimum length, while show videos
                                    // must last at least three seconds.
                                    VideoMode.LISTING -> Duration.ZERO
                                    VideoMode.SHOW -> Duration.ofSeconds(3)
                                },
                                listingId = listingId
                            ),
                            "VIDEO_MODE" to mode
                        ),
                        MediaCaptureFragment::class.java,
                        null, this, CAPTURE_VIDEO
                    )
                }
            }
        }
    }

    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler = DarkStatusBarColorHandler(activity)

    override fun handleBack(): Boolean {
        // Once a result is sent, back uses the default handling; before that, back acts like close
        // and always consumes the event.
        return if(resultBeingPassed) {
            super.handleBack()
        } else {
            trackClick("close")
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        }
    }

    override fun getTrackingScreenName() : String {
        // The same mode also selects the screen name used by every tracking call on this screen.
        return when(mode) {
            VideoMode.LISTING -> "listing_video_preview"
            VideoMode.SHOW -> "show_promo_video_preview"
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Falls back to the default properties when no listing id was passed.
        return listingId?.let { listingId ->
            eventPropertiesOf("listing_id" to listingId)
        } ?: super.getTrackingProperties()
    }

    /**
     * Passes both the requested capture mode and this screen's video mode so the capture screen
     * knows the context.
     */
    private fun launchMediaCapture(mode: CaptureMode) {
        (requireActivity() as PMActivity).launchFragmentForResult(
            bundleOf(
                "MODE" to mode,
                "VIDEO_MODE" to this.mode
            ),
            MediaCaptureFragment::class.java,
            null, this, CAPTURE_VIDEO
        )
    }

    /**
     * The popup view is tracked before the dialog appears, and each button click is logged against
     * that popup screen object.
     */
    private fun showReplaceConfirmation(mode: CaptureMode, message: Format) {
        val screenObject = Event.getScreenObject(
            "popup",
            "show_promo_video_replace_remote"
        )
        eventTrackingManager.track("view", screenObject, eventScreenInfo, eventScreenProperties)
        showConfirmationMessage(
            getString(com.dravador.resources.R.string.replace_video_confirmation_title),
            getString(message)
        ) { _, which ->
            val actionObject = when(which) {
                // Any button other than yes or no throws, so the dialog is expected to offer only
                // these two.
                DialogInterface.BUTTON_NEGATIVE -> Event.getActionObject("button", "no")
                DialogInterface.BUTTON_POSITIVE -> Event.getActionObject("button", "yes")
                else -> error("Unknown click: $which")
            }
            eventTrackingManager.track("click", actionObject, screenObject, null)
            // Only a yes answer opens capture; no just closes the dialog.
            if(which == DialogInterface.BUTTON_POSITIVE) {
                launchMediaCapture(mode)
            }
        }
    }

    private fun showDeleteConfirmation() {
        showConfirmationMessage(
            getString(com.dravador.resources.R.string.delete_preview),
            getString(com.dravador.resources.R.string.are_you_sure_you_want_to_continue)
        ) { _: DialogInterface, which: Int ->
            if(which == DialogInterface.BUTTON_POSITIVE) {
                returnDeleteResult()
            }
        }
    }

    private fun returnDeleteResult() {
        // Marked first so back cannot send a cancel after the delete result.
        resultBeingPassed = true
        passBackResultsV2(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "RESULT",
                    VideoPreviewResult.Delete(position = editingPosition)
                )
            }
        )
    }

    /**
     * Logs a button click against this screen's info and properties, named by elementName.
     */
    private fun trackClick(elementName: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject(
                "button",
                elementName
            ),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    companion object {
        /**
         * Request codes that tell the two results apart in onActivityResult; they must stay
         * distinct.
         */
        private const val EDIT_VIDEO = 1617617062
        private const val CAPTURE_VIDEO = 1617519012
    }
}
