/*
 * Renders one status filter row from its UI model and forwards taps to a callback. Selection
 * drives three things together: the text color from colorRes, a semi-bold versus regular font, and
 * whether the selected mark is shown.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.PoshShowStatusFilterItemBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts

class PoshShowStatusViewHolder(
    private val binding: PoshShowStatusFilterItemBinding,
    private val fonts: Fonts,
    private val itemClickListener: (PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(filterItem: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel) {
        itemView.context.apply {
            binding.display.text = getString(filterItem.display)

            binding.display.setTextColor(ContextCompat.getColor(this, filterItem.colorRes))
            binding.display.typeface = if (filterItem.isSelected) {
                fonts.quasimoda.semiBold
            } else {
                fonts.quasimoda.regular
            }

            binding.selectedMark.apply {
                if (filterItem.isSelected) {
                    visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so an unselected row reserves no space for the
                    // mark.
                    visibility = View.GONE
                }
            }

            // Each bind replaces the listener, so a recycled holder reports the model it was last
            // bound to.
            binding.root.setOnClickListener {
                itemClickListener(filterItem)
            }
        }
    }
}
