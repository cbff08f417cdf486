/*
 * Base of the listing summary grid's view holders (listing cells, the loading footer and the
 * experience footer): each holds its item's view binding and hands taps on the cell, as
 * ListingSummaryInteraction, to its interaction callback.
 */
package com.dravador.listing.summary.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ListingSummaryBaseViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract val interactionCallback: (ListingSummaryInteraction) -> Unit
}
