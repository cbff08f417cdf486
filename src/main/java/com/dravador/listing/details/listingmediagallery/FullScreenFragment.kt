/*
 * The listing's pictures and videos full screen, opened from the details screen with the gallery
 * under "MEDIA_DATA" and the page to show under "MEDIA_SELECTION". Pages swipe sideways, the
 * thumbnail strip below jumps to a page, and a picture zooms and pans. Leaving (the minimize
 * button, a vertical fling, back) hands the shown page and its video's position back under
 * "MEDIA_SELECTION" in the "RETURNED_RESULTS" bundle.
 */
package com.dravador.listing.details.listingmediagallery

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.app.databinding.FullScreenMediaFragmentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.details.model.ListingMediaGallery
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.flow.onEach

class FullScreenFragment : PMFragment() {

    /**
     * Set in onCreate, before any view exists, and reused across view recreation.
     */
    private lateinit var viewModel: FullScreenViewModel
    /**
     * getEventScreenProperties reads this, so it must be set before tracking asks for screen
     * properties.
     */
    private lateinit var gallery: ListingMediaGallery
    private val binding by viewBinding(FullScreenMediaFragmentBinding::bind)
    /**
     * Created with the fragment, not the view, so onViewCreated attaches the same adapter to each
     * new view.
     */
    private val thumbnailAdapter = ThumbnailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // The gallery is required; without it requireNotNull throws IllegalArgumentException with
        // this message.
        gallery = requireNotNull(arguments.parcelable<ListingMediaGallery>(ListingMediaGallery.MEDIA_DATA)) {
            "Parcelable for \"${ListingMediaGallery.MEDIA_DATA}\" not found."
        }
        // A missing selection opens the first page.
        val selection = arguments.parcelable<SelectionData>(ListingMediaGallery.MEDIA_SELECTION) ?: SelectionData(0)
        val useCase = ListingVideoUseCase(fragmentComponent.audioState, fragmentComponent.workManager)
        // ViewModelProvider keeps one FullScreenViewModel across configuration changes, so the
        // factory's gallery, selection and use case are used only when it is first created.
        viewModel = ViewModelProvider(this, FullScreenViewModel.Factory(gallery, selection, useCase))[FullScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated here; the binding delegate binds to it later, when onViewCreated
        // first reads binding.
        return inflater.inflate(R.layout.full_screen_media_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.mediaListViewPager
        // The paging callback moves by the given direction, clamped to the pages present: with 5
        // pages, +1 on page 4 stays on 4 and −1 on page 0 stays on 0.
        val mediaAdapter = FullScreenMediaAdapter(
            viewLifecycleOwner.lifecycleScope,
            fragmentComponent.dataSourceFactory,
            ::onPlayerState,
            viewModel::onPlayerViewAction,
            { direction -> pager.currentItem = (pager.currentItem + direction).coerceIn(0, mediaCount() - 1) },
            viewModel::startOffsetFor,
        )
        pager.adapter = mediaAdapter
        // Swipes and jumps both go to the view model, which publishes the new page through
        // selectedPosition.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })

        binding.thumbnailList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailList.adapter = thumbnailAdapter
        binding.minimizeScreen.setOnClickListener { viewModel.onMinimizeClicked() }

        // The pager jumps to the selected page only after the first list is committed to an empty
        // adapter, and without animation; later lists leave the shown page alone.
        viewModel.media.onEach { media ->
            val first = mediaAdapter.itemCount == 0
            mediaAdapter.submitList(media) {
                if (first) pager.setCurrentItem(viewModel.selectedPosition.value, false)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.thumbnails.onEach { thumbnails ->
            thumbnailAdapter.submitList(thumbnails)
        }.observeOnStartIn(viewLifecycleOwner)

        // Setting currentItem only when it differs keeps a swipe from being set again and reported
        // twice; the strip scrolls so the selected thumbnail is in view.
        viewModel.selectedPosition.onEach { position ->
            if (pager.currentItem != position) pager.currentItem = position
            binding.thumbnailList.scrollToPosition(position)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.thumbnailsVisible.onEach { visible ->
            binding.thumbnailList.isVisible = visible
        }.observeOnStartIn(viewLifecycleOwner)

        // ViewPager2 keeps its pages in a RecyclerView as its first child; when the current page
        // is not a bound video holder, nothing changes.
        viewModel.mute.onEach { mute ->
            // The shown page's player follows the sound setting without being rebuilt.
            val holder = (pager.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)
                ?.findViewHolderForAdapterPosition(pager.currentItem)
            (holder as? FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder)?.updateMuteState(mute)
        }.observeOnStartIn(viewLifecycleOwner)

        // Finish carries the page to hand back; every other event gets the fragment's default
        // handling.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is FullScreenViewModel.Finish -> finishWith(event.selection)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Back takes the same path as the minimize button, so the shown page is still handed back, and
     * returning true marks the press as handled.
     */
    override fun handleBack(): Boolean {
        viewModel.onMinimizeClicked()
        return true
    }

    override fun getTrackingScreenName(): String = "listing_media_gallery"

    override fun getEventScreenProperties(): EventProperties<String, Any> =
        EventProperties<String, Any>().apply { putAll(gallery.trackingProperties) }

    /**
     * 0 while the pager has no adapter.
     */
    private fun mediaCount(): Int = binding.mediaListViewPager.adapter?.itemCount ?: 0

    /**
     * Only player states that carry a progress are forwarded; any other state returns early, and
     * model is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPlayerState(position: Int, model: ListingVideoUiModel.PlayListingVideoUiModel, state: PlayerState) {
        val progressMs = when (state) {
            is PlayerState.Started -> state.progressMs
            is PlayerState.Playing -> state.progressMs
            is PlayerState.Paused -> state.progressMs
            is PlayerState.Resumed -> state.progressMs
            is PlayerState.Stopped -> state.progressMs
            else -> return
        }
        viewModel.onVideoProgress(position, progressMs)
    }

    private fun finishWith(selection: SelectionData) {
        val results = bundleOf(ListingMediaGallery.MEDIA_SELECTION to selection)
        // The shown page goes back as RESULT_OK inside the RETURNED_RESULTS bundle, keyed like the
        // incoming selection.
        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
    }

    /**
     * From API 33 getParcelable takes the class; on older releases the untyped, deprecated call is
     * used and the reified type gives the result type.
     */
    private inline fun <reified T : android.os.Parcelable> Bundle.parcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
}
