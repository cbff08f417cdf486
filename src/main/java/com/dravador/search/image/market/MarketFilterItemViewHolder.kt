/*
 * Binds one market row, reporting taps by position and marking the checked row with semibold
 * burgundy text and a visible check.
 */
package com.dravador.search.image.market

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.databinding.ItemSimpleCheckBinding
import com.dravador.font.Fonts
import com.dravador.resources.R

class MarketFilterItemViewHolder(
    private val binding: ItemSimpleCheckBinding,
    private val fonts: Fonts,
    private val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketFilterItem, position: Int) {
        val context = itemView.context

        // The position is captured at bind time, so a moved row must be rebound to report the
        // right index.
        binding.root.setOnClickListener {
            onClick(position)
        }

        binding.itemName.text = item.name
        // Both branches set typeface, color and check visibility because recycled holders would
        // otherwise keep the previous row's styling.
        if (item.isChecked) {
            binding.itemName.typeface = fonts.quasimoda.semiBold
            binding.itemName.setTextColor(ContextCompat.getColor(context, R.color.burgundy))
            binding.check.visibility = View.VISIBLE
        } else {
            binding.itemName.typeface = fonts.quasimoda.regular
            binding.itemName.setTextColor(ContextCompat.getColor(context, R.color.black500))
            binding.check.visibility = View.GONE
        }
    }
}
