/*
 * Binds the see-more cell, whose click hands the parent row's position and this cell's adapter
 * position to the item's callback.
 */
package com.dravador.similar.grid

import com.dravador.app.databinding.GridSimilarListingSeeMoreBinding

class GridSimilarSeeMoreViewHolder(
    private val binding: GridSimilarListingSeeMoreBinding,
    override val getParentPosition: () -> Int
) : BaseGridSimilarItem(binding) {

    fun bind(item: GridSimilarSubItem.SeeMore) {
        // Positions are fetched at click time, so they reflect the current layout.
        binding.seeMore.setOnClickListener {
            item.onItemClick(getParentPosition(), bindingAdapterPosition)
        }
    }
}
