/*
 * The search results grid: listing cells (one column each of two), and full-width rows for the
 * end-of-search header, the loading footer and the change-market footer. Cells report clicks and
 * long-presses to the given callback; lists are diffed by listing id.
 */
package com.dravador.search.results.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.EndOfSearchHeaderItemBinding
import com.dravador.app.databinding.FooterLoaderBinding
import com.dravador.app.databinding.FooterWithExperienceButtonBinding
import com.dravador.app.databinding.ListingSummaryItemBinding
import com.dravador.core.string.getString
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.EndOfSearchHeaderUiModel
import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.search.results.model.SearchListingSummaryUiModel

class SearchListingSummaryAdapter(
    private val interactionCallback: (SearchListingSummaryInteraction) -> Unit
) : ListAdapter<BaseListingSummaryUiModel, SearchListingSummaryBaseViewHolder>(DIFF) {

    /** Listing cells take one of the grid's two columns; every other row spans both. */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example: for the items [listing, listing, header, loading], positions 0 and 1 get 1 each
        // and sit side by side, while positions 2 and 3 each get SPAN_COUNT and fill a whole row.
        override fun getSpanSize(position: Int): Int =
            if (getItemViewType(position) == TYPE_LISTING) 1 else SPAN_COUNT
    }

    /**
     * Listing, header and change-market rows are matched by type. LoadingUiModel is matched by
     * equality as a single object.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SearchListingSummaryUiModel -> TYPE_LISTING
        is EndOfSearchHeaderUiModel -> TYPE_END_OF_SEARCH_HEADER
        is FooterWithExperienceUiModel -> TYPE_FOOTER_WITH_EXPERIENCE
        LoadingUiModel -> TYPE_LOADING
    }

    /**
     * Every holder gets the same interactionCallback. TYPE_LOADING, and any view type not listed,
     * falls to the else branch and builds the loading footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListingSummaryBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LISTING -> SearchListingSummaryViewHolder(
                interactionCallback, ListingSummaryItemBinding.inflate(inflater, parent, false)
            )
            TYPE_END_OF_SEARCH_HEADER -> EndOfSearchHeaderViewHolder(
                interactionCallback, EndOfSearchHeaderItemBinding.inflate(inflater, parent, false)
            )
            TYPE_FOOTER_WITH_EXPERIENCE -> FooterWithExperienceViewHolder(
                interactionCallback, FooterWithExperienceButtonBinding.inflate(inflater, parent, false)
            )
            else -> FooterLoader(interactionCallback, FooterLoaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: SearchListingSummaryBaseViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from getItemViewType for this
        // same item. The loading footer has nothing to bind.
        when (val item = getItem(position)) {
            is SearchListingSummaryUiModel -> (holder as SearchListingSummaryViewHolder).bind(item)
            is EndOfSearchHeaderUiModel -> (holder as EndOfSearchHeaderViewHolder).bind(item)
            is FooterWithExperienceUiModel -> (holder as FooterWithExperienceViewHolder).bind(item)
            LoadingUiModel -> Unit
        }
    }

    /** The "end of results" header: its title, and a divider above it where the model asks. */
    private class EndOfSearchHeaderViewHolder(
        override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
        private val binding: EndOfSearchHeaderItemBinding
    ) : SearchListingSummaryBaseViewHolder(binding) {
        fun bind(uiModel: EndOfSearchHeaderUiModel) {
            // The title is a Format, turned into text with the item view's context.
            binding.headerText.text = itemView.context.getString(uiModel.title)
            binding.divider.isVisible = uiModel.showDivider
        }
    }

    companion object {
        /**
         * spanSizeLookup returns this for every full-width row, so a full-width row covers both
         * columns.
         */
        private const val SPAN_COUNT = 2
        /**
         * These values are the view types that getItemViewType returns and onCreateViewHolder
         * switches on.
         */
        private const val TYPE_LISTING = 0
        private const val TYPE_END_OF_SEARCH_HEADER = 1
        private const val TYPE_FOOTER_WITH_EXPERIENCE = 2
        private const val TYPE_LOADING = 3

        private val DIFF = object : DiffUtil.ItemCallback<BaseListingSummaryUiModel>() {
            // Two listings are the same row only when their listingId matches, so an updated
            // listing animates as a change in place. Any other rows count as the same row whenever
            // their classes match. For example, a header whose title changed is kept as one row
            // and then fails areContentsTheSame.
            override fun areItemsTheSame(oldItem: BaseListingSummaryUiModel, newItem: BaseListingSummaryUiModel): Boolean =
                if (oldItem is SearchListingSummaryUiModel && newItem is SearchListingSummaryUiModel) {
                    oldItem.listingId == newItem.listingId
                } else {
                    oldItem::class == newItem::class
                }

            // Rows that count as the same are redrawn only when their models are not equal.
            override fun areContentsTheSame(oldItem: BaseListingSummaryUiModel, newItem: BaseListingSummaryUiModel): Boolean =
                oldItem == newItem
        }
    }
}
