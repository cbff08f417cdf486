/*
 * Binds one BubbleItemInfo to a bubble text view by setting its text, content description,
 * selection styling and visibility, and by forwarding taps to the adapter's callback. The
 * selection styling lives in updateBubbleSelection so that both a full bind and the adapter's
 * payload path can restyle the bubble.
 */
package com.dravador.search.guided

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.SearchBubbleItemBinding
import com.dravador.ui.PMActivity
import com.dravador.utils.view.ContextUtils
import com.raltetia.roktsdk.R

class SearchBubbleItemViewHolder(
    private val itemBinding: SearchBubbleItemBinding,
    private val onBubbleItemClick: (BubbleItemInfo) -> Unit,
) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val searchBubble = itemBinding.searchBubble
    private val context = itemBinding.root.context

    fun bind(
        bubbleItemInfo: BubbleItemInfo,
        position: Int,
    ) {
        with(itemBinding) {
            searchBubble.text = bubbleItemInfo.searchTerm
            searchBubble.contentDescription = bubbleItemInfo.searchTerm
            updateBubbleSelection(bubbleItemInfo.isSelected)
            searchBubble.visibility = View.VISIBLE
            // The listener captures this bind's BubbleItemInfo, so a later payload-only selection
            // update does not change what a tap reports.
            searchBubble.setOnClickListener {
                onBubbleItemClick(bubbleItemInfo)
            }
        }
    }

    fun updateBubbleSelection(isSelected: Boolean) {
        val context = context
        // The cast fails unless the view's context resolves to a PMActivity, because the fonts
        // come from its component.
        val appComponent = (ContextUtils.getActivity(context) as PMActivity).activityComponent
        // Selected bubbles get white semibold text on the selected background; unselected ones get
        // gray800 regular text on the unselected background.
        if (isSelected) {
            searchBubble.setTextColor(ContextCompat.getColor(context, R.color.white))
            searchBubble.typeface = appComponent.fonts.quasimoda.semiBold
            searchBubble.setBackgroundResource(com.dravador.resources.R.drawable.bg_bubble_selected)
        } else {
            searchBubble.setTextColor(ContextCompat.getColor(context, com.dravador.resources.R.color.gray800))
            searchBubble.typeface = appComponent.fonts.quasimoda.regular
            searchBubble.setBackgroundResource(com.dravador.resources.R.drawable.bg_bubble_unselected)
        }
    }
}
