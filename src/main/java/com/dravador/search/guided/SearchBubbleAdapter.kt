/*
 * Shows BubbleItemInfo entries as tappable bubbles in a RecyclerView, diffing each submitted list
 * on a background thread through ListAdapter. Every view holder it creates shares the single click
 * callback passed in. Full binds go through the holder's bind, while payload binds carrying
 * UpdateSelected only restyle the bubble through updateBubbleSelection and leave its text and
 * click listener as they were.
 */
package com.dravador.search.guided

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.SearchBubbleItemBinding

class SearchBubbleAdapter(private val onBubbleItemClick: (BubbleItemInfo) -> Unit) :
    ListAdapter<BubbleItemInfo, SearchBubbleItemViewHolder>(itemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchBubbleItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SearchBubbleItemViewHolder(
            itemBinding = SearchBubbleItemBinding.inflate(layoutInflater, parent, false),
            onBubbleItemClick = onBubbleItemClick,
        )
    }

    override fun onBindViewHolder(
        holder: SearchBubbleItemViewHolder,
        position: Int,
    ) {
        val resultInfo = getItem(position)
        holder.bind(resultInfo, position = position)
    }

    override fun onBindViewHolder(
        holder: SearchBubbleItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind; the base class routes that to the
        // two-argument onBindViewHolder and so to bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    is UpdateSelected -> {
                        holder.updateBubbleSelection(isSelected = it.isSelected)
                    }

                    else -> {
                        // Any payload type other than UpdateSelected throws IllegalStateException
                        // and crashes the bind.
                        error("Unknown payload : $it")
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<BubbleItemInfo>() {

            override fun areItemsTheSame(
                oldRange: BubbleItemInfo,
                newRange: BubbleItemInfo,
            ): Boolean {
                // Both checks use data-class equality, so the search term and the selection flag
                // must both match.
                return oldRange == newRange
            }

            override fun areContentsTheSame(
                oldRange: BubbleItemInfo,
                newRange: BubbleItemInfo,
            ): Boolean {
                return oldRange == newRange
            }

            override fun getChangePayload(
                oldItem: BubbleItemInfo,
                newItem: BubbleItemInfo,
            ): Any? {
                // For example, old ("boots", false) and new ("boots", true) give
                // UpdateSelected(true); otherwise the base class's result, null, asks for a full
                // rebind.
                return if (oldItem.isSelected != newItem.isSelected) {
                    UpdateSelected(isSelected = newItem.isSelected)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    /**
     * Payload carrying only the new selection flag, which the payload branch applies without
     * rebinding text.
     */
    data class UpdateSelected(
        val isSelected: Boolean,
    )
}
