/*
 * Asks which video a listing keeps when one is picked while it already has one: "videos" holds
 * the picked video first and the current one second. The chosen one plays with its overlay, the
 * thumbnails below switch between them, and next hands the chosen video back under
 * "selected_video"; back cancels.
 */
package com.dravador.listing.editor.video.replace

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingReplaceVideoBinding
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer

class ListingReplaceVideoFragment : PMFragment() {

    /**
     * Set once in onCreate; the adapter and every index below assume its size does not change.
     */
    private lateinit var videos: List<VideoDatum>
    private val binding by viewBinding(FragmentListingReplaceVideoBinding::bind)
    private var player: MediaPlayer? = null
    /**
     * Index into videos of the video shown and outlined, saved across recreation under
     * KEY_SELECTED.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // A missing list fails at once with IllegalArgumentException carrying the message below.
        videos = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed overload is used; older versions fall back to the
                // deprecated untyped one.
                arguments.getParcelableArrayList("videos", VideoDatum::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList("videos")
            }
        ) { "ParcelableArrayList for \"videos\" not found." }
        // The picked video is offered first.
        selected = savedInstanceState?.getInt(KEY_SELECTED) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_replace_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(com.dravador.resources.R.string.replace_video)
        binding.selectionText.setText(com.dravador.resources.R.string.replace_video_selection_text)
        binding.backArrow.setOnClickListener { passBackResultsV2(Activity.RESULT_CANCELED, null) }
        binding.next.setOnClickListener {
            // The whole VideoDatum at selected goes back, overlay and thumbnail included.
            passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("selected_video", videos[selected]))
        }
        binding.videoSelector.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.videoSelector.adapter = SelectorAdapter()
        // Called here so a restored selection shows its overlay before onStart begins playback.
        showOverlay()
    }

    override fun onStart() {
        super.onStart()
        // A player exists only between onStart and onStop, and each start builds a new one for the
        // selected video.
        play()
    }

    override fun onStop() {
        release()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated screen reopen on the video last chosen rather than the first.
        outState.putInt(KEY_SELECTED, selected)
    }

    override fun getTrackingScreenName(): String = "listing_video_replace"

    private fun select(position: Int) {
        // Tapping the video already chosen does nothing, and so does a position out of range, such
        // as NO_POSITION (-1) for a row being laid out.
        if (position == selected || position !in videos.indices) return
        selected = position
        // Rebinding every row clears the old outline and draws the new one.
        binding.videoSelector.adapter?.notifyDataSetChanged()
        showOverlay()
        // The old player is released before the new one starts, so only one player drives the
        // video surface.
        release()
        play()
    }

    private fun showOverlay() {
        val overlayUri = videos[selected].overlayUri
        // A video without an overlay hides the overlay view, so the previous video's overlay does
        // not linger.
        binding.overlay.isVisible = overlayUri != null
        overlayUri?.let { binding.overlay.loadImage(it.toString()) }
    }

    private fun play() {
        // Uses the view lifecycle's scope, so it may only run while the view exists, as it does
        // from onStart and select.
        player = MediaPlayer(
            videoSurface = binding.videoSurface,
            viewScope = viewLifecycleOwner.lifecycleScope,
            contentUri = videos[selected].videoUri,
            mediaType = MediaType.VIDEO,
            isConsumption = false,
            dataSourceFactory = fragmentComponent.dataSourceFactory,
            callback = {}
        ).also { it.start() }
    }

    /**
     * Calling it with no player does nothing, since player is cleared after release.
     */
    private fun release() {
        player?.stop()
        player?.release()
        player = null
    }

    private inner class SelectorAdapter : RecyclerView.Adapter<SelectorAdapter.Holder>() {
        inner class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            /**
             * Thumbnails are square, sized from a dimension resource.
             */
            val size = parent.resources.getDimensionPixelSize(com.dravador.resources.R.dimen.replace_video_thumbnail_size)
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return Holder(image)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Glide, tied to the view, cancels any load still pending for a recycled row.
            Glide.with(holder.image).load(videos[position].thumbnailUri).into(holder.image)
            // The chosen video's thumbnail is outlined.
            holder.image.setBackgroundResource(if (position == selected) R.drawable.burgundy_border else 0)
            // The position is read when the row is tapped, and select drops it if the row is no
            // longer bound.
            holder.image.setOnClickListener { select(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = videos.size
    }

    private companion object {
        const val KEY_SELECTED = "KEY_SELECTED"
    }
}
