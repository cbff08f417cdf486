/*
 * Renders one show type filter row from its item model and reports taps on that row back to the
 * caller.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.databinding.PoshShowTypeFilterItemBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts

class PoshShowTypeViewHolder(
    private val binding: PoshShowTypeFilterItemBinding,
    private val fonts: Fonts,
    private val itemClickListener: (PoshShowTypeFilterViewModel.PoshShowTypeFilterItemUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(filterItem: PoshShowTypeFilterViewModel.PoshShowTypeFilterItemUiModel) {
        with(itemView.context) {
            binding.display.text = getString(filterItem.display)
            binding.display.setTextColor(ContextCompat.getColor(this, filterItem.colorRes))
            // Selection shows in three ways at once: the model's color, a semibold typeface and a
            // visible mark. Unselected rows get the regular typeface and a gone mark.
            binding.display.typeface = if (filterItem.isSelected) fonts.quasimoda.semiBold else fonts.quasimoda.regular
            with(binding.selectedMark) { if (filterItem.isSelected) visibility = View.VISIBLE else visibility = View.GONE }
            // Each bind replaces the listener, so a recycled row reports the item it currently
            // shows.
            binding.root.setOnClickListener { itemClickListener(filterItem) }
        }
    }
}
