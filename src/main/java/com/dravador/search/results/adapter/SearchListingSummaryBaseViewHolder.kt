/*
 * Base of the search results grid's view holders (listing cells, the loading footer and the
 * change-market footer): each holds its item's view binding and hands the cell's clicks and
 * long-presses, as SearchListingSummaryInteraction, to its interaction callback.
 */
package com.dravador.search.results.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class SearchListingSummaryBaseViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract val interactionCallback: (SearchListingSummaryInteraction) -> Unit
}
