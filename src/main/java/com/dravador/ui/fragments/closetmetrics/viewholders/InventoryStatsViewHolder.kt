/*
 * Fills the inventory summary card with the listings count, total value, listings label and sales
 * icon from SummaryStats. Text comes through the context getString extension, and the icon is
 * loaded as a drawable resource by its id. For NoData nothing is set, so the views keep whatever
 * an earlier bind left in them.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.InventoryStatsItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper

class InventoryStatsViewHolder(private val binding: InventoryStatsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(data: InventoryStatsWrapper) {
        when (data) {
            is InventoryStatsWrapper.NoData -> {}
            is InventoryStatsWrapper.SummaryStats -> {
                binding.availableListingsCount.text = itemView.context.getString(data.totalListingsCount)
                binding.totalValueAmount.text = itemView.context.getString(data.totalValueAmount)
                binding.availableListings.text = itemView.context.getString(data.listingsLabel)
                binding.salesIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        data.salesIcon
                    )
                )
            }
        }
    }
}
