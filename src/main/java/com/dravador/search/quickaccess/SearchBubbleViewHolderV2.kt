/*
 * Holders for the two bubble kinds, alike in behavior and differing only in the bound view and the
 * click callback type. bind writes the search term as text and accessibility description, applies
 * selection styling, shows the bubble and wires the click. updateBubbleSelection is also called
 * alone by the adapter's payload path. Styling requires the host activity to be a PMActivity,
 * which supplies the fonts.
 */
package com.dravador.search.quickaccess

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.databinding.SearchBubbleGuidedSearchItemBinding
import com.dravador.app.databinding.SearchBubbleQuickFilterItemBinding
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.view.ContextUtils

sealed class SearchBubbleViewHolderV2(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    class GuidedSearch(
        private val binding: SearchBubbleGuidedSearchItemBinding,
        private val guidedSearchClickListener: (BaseSearchBubbleUiModel.GuidedSearchUiModel) -> Unit
    ) : SearchBubbleViewHolderV2(binding) {
        private val searchBubble: PMTextView = binding.searchBubbleGuidedSearchItem
        /**
         * Captured once at construction and used both to resolve colors and to find the activity.
         */
        private val context: Context = binding.root.context

        fun bind(uiModel: BaseSearchBubbleUiModel.GuidedSearchUiModel) {
            searchBubble.text = uiModel.bubbleItem.searchTerm
            searchBubble.contentDescription = uiModel.bubbleItem.searchTerm

            updateBubbleSelection(uiModel.bubbleItem.isSelected)

            // Set on every bind, because a recycled view keeps whatever visibility it last had.
            searchBubble.visibility = View.VISIBLE

            // The lambda captures this uiModel; a payload-only selection update does not replace
            // it, so a click reports the model from the last full bind.
            searchBubble.setOnClickListener { guidedSearchClickListener(uiModel) }
        }

        fun updateBubbleSelection(isSelected: Boolean) {
            // Looked up on every call; the cast throws ClassCastException if the activity found is
            // not a PMActivity.
            val activityComponent = (ContextUtils.getActivity(context) as PMActivity).activityComponent
            // Selected means black500 text, semi-bold font and the selected background; otherwise
            // gray800 text, regular font and the unselected background.
            if (isSelected){
                searchBubble.setTextColor(ContextCompat.getColor(context, R.color.black500))
                searchBubble.typeface = activityComponent.fonts.quasimoda.semiBold
                searchBubble.setBackgroundResource(R.drawable.bg_bubble_selected_v2)
            } else {
                searchBubble.setTextColor(ContextCompat.getColor(context, R.color.gray800))
                searchBubble.typeface = activityComponent.fonts.quasimoda.regular
                searchBubble.setBackgroundResource(R.drawable.bg_bubble_unselected_v2)
            }
        }
    }

    class QuickFilters(
        binding: SearchBubbleQuickFilterItemBinding,
        private val quickFilterClickListener: (BaseSearchBubbleUiModel.QuickFilterUiModel) -> Unit
    ) :
        SearchBubbleViewHolderV2(binding) {
        /**
         * binding is not kept as a field here; only this view and its context are retained.
         */
        private val searchBubble: PMTextView = binding.searchBubbleQuickFilterItem
        private val context: Context = binding.root.context

        fun bind(uiModel: BaseSearchBubbleUiModel.QuickFilterUiModel) {
            searchBubble.text = uiModel.bubbleItem.searchTerm
            searchBubble.contentDescription = uiModel.bubbleItem.searchTerm

            updateBubbleSelection(uiModel.bubbleItem.isSelected)

            searchBubble.visibility = View.VISIBLE

            searchBubble.setOnClickListener { quickFilterClickListener(uiModel) }
        }

        fun updateBubbleSelection(isSelected: Boolean) {
            val activityComponent = (ContextUtils.getActivity(context) as PMActivity).activityComponent
            // Matches GuidedSearch.updateBubbleSelection value for value, so both bubble kinds
            // show selection the same way.
            if (isSelected){
                searchBubble.setTextColor(ContextCompat.getColor(context, R.color.black500))
                searchBubble.typeface = activityComponent.fonts.quasimoda.semiBold
                searchBubble.setBackgroundResource(R.drawable.bg_bubble_selected_v2)
            } else {
                searchBubble.setTextColor(ContextCompat.getColor(context, R.color.gray800))
                searchBubble.typeface = activityComponent.fonts.quasimoda.regular
                searchBubble.setBackgroundResource(R.drawable.bg_bubble_unselected_v2)
            }
        }
    }
}
