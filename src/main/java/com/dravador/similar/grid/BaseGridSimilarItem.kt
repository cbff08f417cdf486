/*
 * Base holder of the cells in a similar-listings row. Each cell knows how to read the position of
 * the outer row it sits in, so its clicks can report both the row and the cell.
 */
package com.dravador.similar.grid

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseGridSimilarItem(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract val getParentPosition: () -> Int
}
