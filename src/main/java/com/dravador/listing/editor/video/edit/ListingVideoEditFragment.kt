/*
 * The step after a video is picked or recorded for a listing or a show: the clip plays in a loop
 * with its sound on or off, over the overlay canvas. Next hands back "VIDEO_URI" and
 * "VIDEO_DURATION" as they came in, the overlay canvas drawn into an image under "OVERLAY_URL"
 * (when it holds any overlay) and the overlays under "OVERLAYS"; back cancels. Text stickers need
 * the stories' text editor, which this screen does not carry, so the add-text button stays hidden.
 */
package com.dravador.listing.editor.video.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingVideoEditBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ImageUtils
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer
import kotlinx.coroutines.flow.onEach

class ListingVideoEditFragment : PMFragment() {

    private lateinit var viewModel: ListingVideoEditViewModel
    private lateinit var videoUri: Uri
    private val binding by viewBinding(FragmentListingVideoEditBinding::bind)
    private var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the page has its own bar (back, title, Next), as the video preview page does
        bShouldHideActionBar = true
        val arguments = requireArguments()
        videoUri = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("VIDEO_URI", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("VIDEO_URI")
            }
        ) { "Parcelable for \"VIDEO_URI\" not found." }
        viewModel = ViewModelProvider(this, ListingVideoEditViewModel.Factory(this, arguments))[ListingVideoEditViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_video_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(
            when (viewModel.mode) {
                VideoMode.LISTING -> com.dravador.resources.R.string.listing_video
                VideoMode.SHOW -> com.dravador.resources.R.string.show_promo_video
            }
        )
        binding.addText.isVisible = false
        binding.backArrow.setOnClickListener { passBackResultsV2(Activity.RESULT_CANCELED, null) }
        binding.sound.setOnClickListener { viewModel.onMutePress() }
        binding.next.setOnClickListener { viewModel.onNext() }

        viewModel.mute.observe(viewLifecycleOwner) { mute ->
            player?.setMute(mute)
            binding.sound.setImageResource(
                if (mute) com.dravador.resources.R.drawable.icon_muted_outline_white
                else com.dravador.resources.R.drawable.icon_mute_outline_white
            )
        }
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is NextEvent -> passBackResultsV2(Activity.RESULT_OK, result())
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onStart() {
        super.onStart()
        // A creation player loops the clip until the screen stops.
        player = MediaPlayer(
            videoSurface = binding.videoSurface,
            viewScope = viewLifecycleOwner.lifecycleScope,
            contentUri = videoUri,
            mediaType = MediaType.VIDEO,
            isConsumption = false,
            dataSourceFactory = fragmentComponent.dataSourceFactory,
            callback = {}
        ).also {
            it.setMute(viewModel.mute.value ?: false)
            it.start()
        }
    }

    override fun onStop() {
        player?.stop()
        player?.release()
        player = null
        super.onStop()
    }

    override fun getTrackingScreenName(): String = when (viewModel.mode) {
        VideoMode.LISTING -> "listing_video_edit"
        VideoMode.SHOW -> "show_promo_video_edit"
    }

    private fun result(): Intent {
        val overlays = ArrayList(binding.overlayView.getOverlays())
        val overlayUri = if (overlays.isEmpty()) {
            null
        } else {
            binding.overlayView.createOverlayBitmap()?.let {
                ImageUtils.saveBitmapToDisk(it, ImageUtils.IMAGE_ACCESSIBILITY.TEMP)
            }
        }
        return Intent()
            .putExtra("VIDEO_URI", videoUri)
            .putExtra("VIDEO_DURATION", requireArguments().getSerializable("VIDEO_DURATION"))
            .putExtra("OVERLAY_URL", overlayUri)
            .putParcelableArrayListExtra("OVERLAYS", overlays)
    }
}
