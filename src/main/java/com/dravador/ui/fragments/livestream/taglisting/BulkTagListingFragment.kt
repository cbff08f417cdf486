/*
 * Bulk tagging for a show: a grid of listings (the host's closet, the guests' submissions, or a
 * guest's own closet, by Mode) to pick up to the mode's maximum from, with the mode's title and
 * button. The button adds the picked listings to the show (the host's closet and guest
 * submissions) or shares them with the host (a guest's closet), then answers the show with
 * RESULT_OK so it reloads its listings. Selection and paging run in
 * BulkTagListingSummaryViewModel.
 */
package com.dravador.ui.fragments.livestream.taglisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentBulkTagListingBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiEvents
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.listing.summary.utils.getListingSummarySpanSizeLookup
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BulkTagListingFragment : PMFragment() {

    private val binding by viewBinding(FragmentBulkTagListingBinding::bind)

    private val viewModel: BulkTagListingSummaryViewModel by viewModels {
        BulkTagListingSummaryViewModel.Factory(this)
    }

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException
     * without arguments, and requireNotNull throws IllegalArgumentException without "MODE".
     */
    private val mode: Mode
        get() = requireNotNull(requireArguments().getParcelable<Mode>("MODE")) { "Parcelable for \"MODE\" not found." }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_bulk_tag_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps and selection changes in the grid go straight to the view model, which holds the
        // selection.
        val adapter = ListingSummaryAdapter(viewModel::handleListingSummaryInteraction)
        with(binding) {
            filterWidget.root.isVisible = false
            // Two columns; the span lookup uses this same adapter so it sizes the items it is
            // showing.
            listings.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS).apply {
                spanSizeLookup = getListingSummarySpanSizeLookup(adapter)
            }
            listings.adapter = adapter
            listings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot move further down, so
                    // loadMore is called on each scroll event at the bottom, with the ids picked
                    // so far.
                    if (!recyclerView.canScrollVertically(1)) viewModel.loadMore(null, selectedListingIds())
                }
            })
            actionButton.text = root.context.getString(mode.actionButtonMessage)
            actionButton.setOnClickListener { addSelectedListings() }
        }
        // Data is loaded only on a first open with nothing loaded yet; after recreation the view
        // model's data is shown again instead of being fetched.
        if (savedInstanceState == null && viewModel.listingSummaryUiData.value == null) {
            viewModel.loadData(null, firstTime = true)
        }

        viewModel.uiState.onEach { state ->
            setTitle(binding.root.context.getString(state.title))
            // The button is disabled while state.totalCount is zero.
            binding.actionButton.isEnabled = state.totalCount > 0
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiData.onEach { data ->
            when (data) {
                is ListingSummaryUiData.Data -> {
                    adapter.submitList(data.list)
                    // The grid jumps to the top only when the data asks for it.
                    if (data.consumeScrollTop) binding.listings.scrollToPosition(0)
                }
                else -> adapter.submitList(emptyList())
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ListingSummaryUiEvents.SelectionLimitReached ->
                    showAlertMessage(event.title?.let { getString(it) }, getString(event.message))
                // RESULT_CANCELED tells the show nothing was added, unlike the RESULT_OK sent
                // after adding.
                ListingSummaryUiEvents.FallBackToPreviousScreen -> passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Reads listingSummaryUiData, keeps only selected listing rows, and collects their ids into a
     * LinkedHashSet, which keeps grid order and drops repeats. Rows A (selected), B (not), C
     * (selected) give {A, C}. It is empty unless the data is ListingSummaryUiData.Data.
     */
    private fun selectedListingIds(): Set<String> =
        (viewModel.listingSummaryUiData.value as? ListingSummaryUiData.Data)?.list
            ?.filterIsInstance<ListingSummaryUiModel>()
            ?.filter { it.isListingSelected }
            ?.mapTo(LinkedHashSet()) { it.listingId }
            .orEmpty()

    /** Adds (or shares) the picked listings one by one, then answers the show. */
    private fun addSelectedListings() {
        val listingIds = selectedListingIds()
        // With nothing picked there is nothing to send and no result is passed back.
        if (listingIds.isEmpty()) return
        // Adding requires a Mode.Show; the cast throws for any other mode.
        val mode = mode as Mode.Show
        val repository = fragmentComponent.liveStreamRepository
        // Tied to the view's lifecycle, so the requests stop if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialogWithMessage(getString(mode.loadingMessage))
            try {
                // Requests run one after another. If the second of three fails, the first stays
                // added, the third is never sent, and the error alert shows.
                listingIds.forEach { listingId ->
                    when (mode) {
                        is Mode.Show.HostCloset,
                        is Mode.Show.GuestSubmissions -> repository.addTaggedPost(mode.showId, listingId)
                        is Mode.Show.GuestCloset -> repository.addGuestTaggedPost(mode.showId, listingId)
                    }
                }
                // The progress dialog is hidden on both paths before the result or the alert.
                hideProgressDialog()
                passBackResultsV2(Activity.RESULT_OK, Intent())
            } catch (e: Exception) {
                hideProgressDialog()
                // The same alert is shown whatever exception was thrown.
                showAlertMessage(getString(com.dravador.resources.R.string.error), getString(com.dravador.resources.R.string.error_listing_post))
            }
        }
    }

    override fun getTrackingScreenName(): String = "bulk_tag_listings"

    /**
     * show_id is null when the mode is not a Mode.Show.
     */
    override fun getTrackingProperties() = com.dravador.utils.tracking.eventPropertiesOf(
        "cause" to mode.toTrackingCause(),
        "show_id" to (mode as? Mode.Show)?.showId,
    )

    private companion object {
        // Listing columns in the grid, also given to the span lookup's layout manager.
        const val GRID_COLUMNS = 2
    }
}
