/*
 * Binds a listing's small cover image into a grid cell and reports clicks with both row and cell
 * positions.
 */
package com.dravador.similar.grid

import com.dravador.app.databinding.GridSimilarListingImageBinding

class GridSimilarListingViewHolder(
    private val binding: GridSimilarListingImageBinding,
    override val getParentPosition: () -> Int
) : BaseGridSimilarItem(binding) {


    fun bind(item: GridSimilarSubItem.SummaryItem) {
        binding.suggestedItem.loadImage(item.summary.smallCovershot)
        // Both positions are read when the click happens, not when the cell is bound.
        binding.suggestedItem.setCustomOnClickListener { _, _, _ ->
            item.onItemClick(getParentPosition(), bindingAdapterPosition)
        }
    }
}
