/*
 * Binds one price range entry to a Button row in a RecyclerView, styles it by whether the entry is
 * selected, and passes taps to the supplied callback with the range and its position.
 */
package com.dravador.ui.fragments.price.range

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.price.PriceRange

class PriceRangeViewHolder(
    itemView: View,
    private val onPriceRangeClick: (PriceRange, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    /**
     * The item view is cast directly, so the inflated layout's root must be a Button or
     * construction throws ClassCastException.
     */
    private val button: Button = itemView as Button

    fun bind(priceRangeInfo: PriceRangeInfo, position: Int) {
        val context = itemView.context

        val priceRange = priceRangeInfo.priceRange
        val displayName  = priceRange.displayName
        button.text = displayName
        button.contentDescription = displayName
        if (priceRangeInfo.isSelected) {
            button.setBackgroundResource(R.drawable.bg_grid_selector_item_selected)
            button.setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))
        } else {
            button.setBackgroundColor(Color.TRANSPARENT)
            button.setBackgroundResource(R.drawable.bg_grid_selector_item)
            button.setTextColor(ContextCompat.getColor(context, R.color.textColorBlack))
        }
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound with.
        itemView.setOnClickListener {
            onPriceRangeClick(priceRange, position)
        }
    }
}
