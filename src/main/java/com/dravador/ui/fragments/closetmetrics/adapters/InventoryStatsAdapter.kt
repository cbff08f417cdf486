/*
 * Shows inventory stats entries in a RecyclerView, diffing submitted lists with the companion
 * callback and binding each entry through its view holder. Whenever a row is attached to the
 * window, its entry is passed to the constructor callback. Every row uses the same layout and view
 * type.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.InventoryStatsItemBinding
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryStatsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryStatsViewHolder

class InventoryStatsAdapter(
    private val loadDataCallback: (item: ClosetMetricsWrapper) -> Unit,
) : ListAdapter<InventoryStatsWrapper, InventoryStatsViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object :
            DiffUtil.ItemCallback<InventoryStatsWrapper>() {
            // Only two SummaryStats entries with equal totalValueAmount count as the same item.
            // Any other pair is reported as different, so DiffUtil removes and reinserts it.
            override fun areItemsTheSame(
                oldItem: InventoryStatsWrapper,
                newItem: InventoryStatsWrapper,
            ): Boolean = oldItem is InventoryStatsWrapper.SummaryStats
                && newItem is InventoryStatsWrapper.SummaryStats
                && oldItem.totalValueAmount == newItem.totalValueAmount

            override fun areContentsTheSame(
                oldItem: InventoryStatsWrapper,
                newItem: InventoryStatsWrapper,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryStatsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InventoryStatsItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return InventoryStatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InventoryStatsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: InventoryStatsViewHolder) {
        val currentPosition = holder.bindingAdapterPosition
        // With no adapter position the index is -1, so getOrNull gives null and the callback is
        // skipped. It runs again each time a row is reattached.
        loadDataCallback.invoke(currentList.getOrNull(currentPosition) ?: return)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.inventory_stats_item
    }
}
