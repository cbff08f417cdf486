/*
 * The sheet a host opens to support another show: the shows live now (CurrentShowsViewModel),
 * one row each; tapping one answers the live show with RESULT_OK and the chosen show
 * (SUPPORT_SHOW_INFO in RETURNED_RESULTS), which then asks the host to confirm sending their
 * audience there. While the list loads a progress bar shows; with no show live, a message.
 */
package com.dravador.ui.fragments.livestream.supportshow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetCurrentShowsBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class CurrentShowsBottomSheet : PMFragment() {

    private val binding by viewBinding(BottomSheetCurrentShowsBinding::bind)

    /**
     * viewModels keeps one view model for this fragment across configuration changes, so the list
     * loaded in its init block is fetched once per sheet, not again on rotation.
     */
    private val viewModel: CurrentShowsViewModel by viewModels { CurrentShowsViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_current_shows, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view; it is refilled from the view model's current state
        // once observation starts.
        val adapter = ShowsAdapter(::onShowSelected)
        with(binding) {
            title.text = getString(com.dravador.resources.R.string.filter_current_shows)
            emptyMessage.text = getString(R.string.no_current_shows_to_support)
            shows.layoutManager = LinearLayoutManager(requireContext())
            shows.adapter = adapter
        }
        // Loading shows only the progress bar with an empty list. Shows(emptyList()), which is
        // also the result of a failed load, shows only the empty message. Shows with two shows
        // hides both and lists two rows.
        viewModel.uiState.onEach { state ->
            binding.progressIndicator.isVisible = state is CurrentShowsViewModel.UiState.Loading
            val shows = (state as? CurrentShowsViewModel.UiState.Shows)?.shows
            // For Loading, shows is null, and null == true is false, so the message stays hidden
            // until a result arrives.
            binding.emptyMessage.isVisible = shows?.isEmpty() == true
            adapter.submitList(shows.orEmpty())
        }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun onShowSelected(show: SupportShowInfo) {
        // Tracked before the result is passed back, with the chosen show's id.
        eventTrackingManager.track(
            "click",
            Event.getActionObject("list_item", "show"),
            eventScreenInfo,
            eventPropertiesOf("show_id" to show.showId)
        )
        // The show is nested in a bundle under "RETURNED_RESULTS" with key "SUPPORT_SHOW_INFO";
        // the reader must use the same keys. It can go in a bundle because SupportShowInfo is
        // Parcelable.
        passBackResultsV2(
            Activity.RESULT_OK,
            Intent().putExtra("RETURNED_RESULTS", bundleOf("SUPPORT_SHOW_INFO" to show))
        )
    }

    override fun getTrackingScreenName(): String = "support_show_selection"

    override fun getTrackingType(): String = "action_sheet"

    /** One text row a show, its title. */
    private class ShowsAdapter(
        private val onShowSelected: (SupportShowInfo) -> Unit,
    ) : ListAdapter<SupportShowInfo, ShowsAdapter.ShowViewHolder>(DIFF) {

        /**
         * android.R.layout.simple_list_item_1 has a TextView as its root, so the inflated view is
         * both the row and its text.
         */
        class ShowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder =
            ShowViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            )

        override fun onBindViewHolder(holder: ShowViewHolder, position: Int) {
            val show = getItem(position)
            holder.text.text = show.title
            /**
             * The listener is set again on each bind so a recycled row reports the show it now
             * holds.
             */
            holder.text.setOnClickListener { onShowSelected(show) }
        }

        private companion object {
            val DIFF = object : DiffUtil.ItemCallback<SupportShowInfo>() {
                // Rows are the same show when their showId matches.
                override fun areItemsTheSame(oldItem: SupportShowInfo, newItem: SupportShowInfo) =
                    oldItem.showId == newItem.showId

                // Equality compares id and title, so a renamed show rebinds its row.
                override fun areContentsTheSame(oldItem: SupportShowInfo, newItem: SupportShowInfo) =
                    oldItem == newItem
            }
        }
    }
}
