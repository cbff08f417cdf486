/*
 * Shows a list of search bubbles of two kinds, quick filters and guided searches, each with its
 * own layout and click callback. getItemViewType maps each model's subtype to a layout id,
 * onCreateViewHolder turns that id back into the matching holder, and the full bind casts the item
 * to the same subtype, so all three must stay in step. Lists are diffed by the companion callback,
 * and a bind with UpdateSelected payloads only restyles selection.
 */
package com.dravador.search.quickaccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.SearchBubbleGuidedSearchItemBinding
import com.dravador.app.databinding.SearchBubbleQuickFilterItemBinding

class SearchBubbleAdapterV2(
    private val quickFilterClickListener: (BaseSearchBubbleUiModel.QuickFilterUiModel) -> Unit,
    private val guidedSearchClickListener: (BaseSearchBubbleUiModel.GuidedSearchUiModel) -> Unit
) : ListAdapter<BaseSearchBubbleUiModel, SearchBubbleViewHolderV2>(itemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchBubbleViewHolderV2 {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is always a layout id produced by getItemViewType; any other value throws.
        return when (viewType) {
            R.layout.search_bubble_quick_filter_item -> {
                val binding = SearchBubbleQuickFilterItemBinding.inflate(inflater, parent, false)
                SearchBubbleViewHolderV2.QuickFilters(binding, quickFilterClickListener)
            }

            R.layout.search_bubble_guided_search_item -> {
                val binding = SearchBubbleGuidedSearchItemBinding.inflate(inflater, parent, false)
                SearchBubbleViewHolderV2.GuidedSearch(binding, guidedSearchClickListener)
            }

            else -> throw IllegalStateException("Unknown View Type")
        }
    }

    override fun onBindViewHolder(
        holder: SearchBubbleViewHolderV2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads only carry selection changes, so a partial bind just restyles the bubble
        if (payloads.isNotEmpty()) {
            // Every queued payload is applied in order, so with several UpdateSelected values the
            // last one decides the style; any other payload type throws.
            payloads.forEach { payload ->
                when (payload) {
                    is UpdateSelected -> {
                        when (holder) {
                            is SearchBubbleViewHolderV2.QuickFilters -> {
                                holder.updateBubbleSelection(payload.isSelected)
                            }

                            is SearchBubbleViewHolderV2.GuidedSearch -> {
                                holder.updateBubbleSelection(payload.isSelected)
                            }
                        }
                    }

                    else -> throw IllegalStateException("Unknown payload : $payload")
                }
            }
        } else {
            // With no payloads the base adapter falls through to the two-argument full bind below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: SearchBubbleViewHolderV2, position: Int) {
        when (holder) {
            is SearchBubbleViewHolderV2.QuickFilters -> {
                // The cast holds because getItemViewType picked this holder from the same model's
                // subtype.
                holder.bind(currentList[position] as BaseSearchBubbleUiModel.QuickFilterUiModel)
            }

            is SearchBubbleViewHolderV2.GuidedSearch -> {
                holder.bind(currentList[position] as BaseSearchBubbleUiModel.GuidedSearchUiModel)
            }
        }
    }

    /**
     * Layout ids double as view types, which keeps them distinct without a separate constant
     * table; the when has no else, so each new model subtype needs a branch here.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is BaseSearchBubbleUiModel.QuickFilterUiModel ->
            R.layout.search_bubble_quick_filter_item

        is BaseSearchBubbleUiModel.GuidedSearchUiModel ->
            R.layout.search_bubble_guided_search_item
    }

    /**
     * Payload holding only the new selection state; as a data class it compares by value.
     */
    data class UpdateSelected(val isSelected: Boolean)

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<BaseSearchBubbleUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseSearchBubbleUiModel,
                newItem: BaseSearchBubbleUiModel
            ): Boolean {
                // Items match only when both share a subtype and have equal bubbleItem, so a
                // bubble that changes kind is handled as a removal plus an insertion.
                return if (oldItem is BaseSearchBubbleUiModel.QuickFilterUiModel && newItem is BaseSearchBubbleUiModel.QuickFilterUiModel) {
                    oldItem.bubbleItem == newItem.bubbleItem
                } else if (oldItem is BaseSearchBubbleUiModel.GuidedSearchUiModel && newItem is BaseSearchBubbleUiModel.GuidedSearchUiModel) {
                    oldItem.bubbleItem == newItem.bubbleItem
                } else false
            }

            override fun areContentsTheSame(
                oldItem: BaseSearchBubbleUiModel,
                newItem: BaseSearchBubbleUiModel
            ): Boolean {
                // Whole-model equality; any difference gets a change notification, and since this
                // callback supplies no change payload, that row gets a full bind.
                return oldItem == newItem
            }
        }
    }
}
