/*
 * Lists the rows of the pre-search page: server suggestions, the all-categories row, the recent
 * search bubbles, saved-search rows and the all-market escape hatch. Each row's layoutType is its
 * view type and layout; taps go back through the callbacks the row carries, with the row's
 * adapter position. The feed row has no layout of its own and is shown by the screen's feed
 * adapter instead, so it is never submitted here.
 */
package com.dravador.presearch.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.PreSearchCategoryItemBinding
import com.dravador.app.databinding.PreSearchRecentItemsBinding
import com.dravador.app.databinding.SavedSearchListItemBinding
import com.dravador.app.databinding.ServerSearchListItemBinding
import com.dravador.app.databinding.SuggestedSearchListItemBinding
import com.dravador.core.string.getString
import com.dravador.presearch.recent.PreSearchViewModel.PreSearchData
import com.google.android.material.chip.Chip

/**
 * Row changes are computed by DIFF against the previously submitted list.
 */
class PreSearchAdapter : ListAdapter<PreSearchData, PreSearchAdapter.RowViewHolder>(DIFF) {

    /**
     * layoutType serves as both the view type and the layout resource that onCreateViewHolder
     * inflates. Two row kinds sharing a layoutType would therefore get the same layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * One holder class serves every row. bind creates the matching view binding over itemView each
     * time it is called.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: PreSearchData) {
            val context = itemView.context
            when (data) {
                is PreSearchData.ServerQueryTerm -> ServerSearchListItemBinding.bind(itemView).apply {
                    title.text = data.searchTerm.text
                    // The brand label shows only when the term is a brand and the row does not ask
                    // to hide it.
                    brandLabel.isVisible = data.searchTerm.isBrand && !data.hideBrandLabel
                    container.setOnClickListener {
                        data.onServerSearchItemClicked(data, bindingAdapterPosition)
                    }
                }
                is PreSearchData.CategoryItem -> PreSearchCategoryItemBinding.bind(itemView).apply {
                    categoryItem.text = context.getString(data.text)
                    preSearchCategoryContainer.setOnClickListener {
                        data.onCategoryItemClick(bindingAdapterPosition)
                    }
                }
                is PreSearchData.RecentSearchTerms -> PreSearchRecentItemsBinding.bind(itemView).apply {
                    recentSearchTitle.setText(R.string.recent_search)
                    // A recycled holder may still hold chips from an earlier bind. Without this
                    // call, new chips would be added after the old ones.
                    bubbleChipGroup.removeAllViews()
                    // One bubble a term; the position reported is the term's place in the row.
                    data.recentItems.forEachIndexed { index, term ->
                        bubbleChipGroup.addView(Chip(context).apply {
                            text = term.text
                            // The index is the term's place in recentItems, not the row's adapter
                            // position.
                            setOnClickListener { data.onRecentSearchTermClick(term, index) }
                        })
                    }
                }
                is PreSearchData.RecentSearchListTerm -> SavedSearchListItemBinding.bind(itemView).apply {
                    title.text = data.recentItem.text
                    brandLabel.isVisible = data.recentItem.isBrand
                    // Reuses the saved-search layout with its subtitle and delete icon hidden.
                    subTitle.isVisible = false
                    deleteIcon.isVisible = false
                    container.setOnClickListener {
                        data.onRecentSearchTermClick(data, bindingAdapterPosition)
                    }
                }
                is PreSearchData.AllMarketEscapeHatch -> SuggestedSearchListItemBinding.bind(itemView).apply {
                    // The format receives the typed query and the resolved subtitle text.
                    title.text = context.getString(
                        R.string.search_escape_hatch_row_format,
                        data.query,
                        context.getString(data.subTitle)
                    )
                    container.setOnClickListener {
                        // Unlike the other rows, the position comes first and the row second in
                        // this callback.
                        data.onAllMarketEscapeHatchClick(bindingAdapterPosition, data)
                    }
                }
                is PreSearchData.FeedData -> Unit
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<PreSearchData>() {
            // Rows must share a layoutType to count as the same row. Server terms and list terms
            // also compare their term. Every other kind counts as the same row whenever the types
            // match, so it is updated in place rather than moved.
            override fun areItemsTheSame(oldItem: PreSearchData, newItem: PreSearchData): Boolean =
                oldItem.layoutType == newItem.layoutType && when (oldItem) {
                    is PreSearchData.ServerQueryTerm -> oldItem.searchTerm == (newItem as PreSearchData.ServerQueryTerm).searchTerm
                    is PreSearchData.RecentSearchListTerm -> oldItem.recentItem == (newItem as PreSearchData.RecentSearchListTerm).recentItem
                    else -> true
                }

            // Uses the row's equals, so any field difference triggers a rebind.
            override fun areContentsTheSame(oldItem: PreSearchData, newItem: PreSearchData): Boolean =
                oldItem == newItem
        }
    }
}
