/*
 * Feeds brand rows of the closet metrics screen into a RecyclerView, each bound through
 * InventoryBrandsViewHolder. List updates pass through the DiffUtil callback. It turns a changed
 * BrandsData row into payloads for the loading state and for the chart of the selected sort, so
 * the holder updates in place instead of fully rebinding. When a row attaches to the window,
 * loadDataCallback is asked to load that row's data.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.InventoryBrandsItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandSort
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryBrandsViewHolder

/**
 * interactionCallback and fonts are handed to every holder, while loadDataCallback is only invoked
 * from onViewAttachedToWindow.
 */
class InventoryBrandsAdapter(private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
                             private val loadDataCallback: (ClosetMetricsWrapper) -> Unit,
                             private val fonts: Fonts) :
    ListAdapter<InventoryBrandsWrapper, InventoryBrandsViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<InventoryBrandsWrapper>() {
            override fun areItemsTheSame(
                oldItem: InventoryBrandsWrapper,
                newItem: InventoryBrandsWrapper
            ): Boolean {
                // Any two BrandsData entries count as the same item whatever their fields, so such
                // a row is updated in place; every other pairing is treated as a removal plus an
                // insertion.
                return oldItem is InventoryBrandsWrapper.BrandsData && newItem is InventoryBrandsWrapper.BrandsData
            }

            override fun areContentsTheSame(
                oldItem: InventoryBrandsWrapper,
                newItem: InventoryBrandsWrapper
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: InventoryBrandsWrapper,
                newItem: InventoryBrandsWrapper
            ): Any? {
                // Runs for items that are the same but differ in content. Example: old isLoading
                // false, new isLoading true with brandSort LISTINGS and listingsData set gives
                // [UpdateLoading(true), UpdateChart(listingsData, LISTINGS)].
                val updates = mutableListOf<InventoryBrandsPayload>()
                if (oldItem is InventoryBrandsWrapper.BrandsData && newItem is InventoryBrandsWrapper.BrandsData) {
                    if (oldItem.isLoading != newItem.isLoading) {
                        updates.add(InventoryBrandsPayload.UpdateLoading(newItem.isLoading))
                    }
                    // Only the series for the current sort is pushed, and only when it is
                    // non-null; the other two series are not sent even if they changed.
                    if (newItem.valueData != null && newItem.brandSort == InventoryBrandSort.VALUE) {
                        updates.add(
                            InventoryBrandsPayload.UpdateChart(
                                newItem.valueData,
                                newItem.brandSort
                            )
                        )
                    } else if (newItem.averageData != null && newItem.brandSort == InventoryBrandSort.AVERAGE) {
                        updates.add(
                            InventoryBrandsPayload.UpdateChart(
                                newItem.averageData,
                                newItem.brandSort
                            )
                        )
                    } else if (newItem.listingsData != null && newItem.brandSort == InventoryBrandSort.LISTINGS) {
                        updates.add(
                            InventoryBrandsPayload.UpdateChart(
                                newItem.listingsData,
                                newItem.brandSort
                            )
                        )
                    }
                }
                // The wrapper is returned even when updates is empty, so the row still gets a
                // partial bind that does nothing rather than a full onBind.
                return InventoryBrandsPayloads(updates)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InventoryBrandsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = InventoryBrandsItemBinding.inflate(layoutInflater, parent, false)
        return InventoryBrandsViewHolder(binding, interactionCallback, fonts)
    }

    override fun onBindViewHolder(holder: InventoryBrandsViewHolder, position: Int) {
        val data = currentList[position]
        holder.onBind(data)
    }

    override fun onBindViewHolder(holder: InventoryBrandsViewHolder, position: Int,
                                  payloads: MutableList<Any>) {
        // Applies each payload's updates in the order getChangePayload built them; payloads of any
        // other type are skipped.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it is InventoryBrandsPayloads) {
                    it.updates.forEach { update ->
                        when(update) {
                            is InventoryBrandsPayload.UpdateChart -> {
                                holder.updateChart(update.data, update.brandSort)
                            }
                            is InventoryBrandsPayload.UpdateLoading -> {
                                holder.handleLoading(update.isLoading)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        } else {
            // With no payloads the base class falls back to the two-argument onBindViewHolder,
            // which does a full onBind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Fires each time a row becomes visible again, so loadDataCallback can run repeatedly for the
     * same item.
     */
    override fun onViewAttachedToWindow(holder: InventoryBrandsViewHolder) {
        val position = holder.bindingAdapterPosition
        // A holder without a valid position reports -1, which getOrNull maps to null, so nothing
        // is loaded.
        val data = currentList.getOrNull(position) ?: return
        loadDataCallback.invoke(data)
    }

    /**
     * Every row shares this one view type, and onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.inventory_brands_item
    }

    sealed class InventoryBrandsPayload {
        data class UpdateLoading(val isLoading: Boolean) : InventoryBrandsPayload()
        /**
         * brandSort travels with the data so the holder knows which of the three series it is
         * drawing.
         */
        data class UpdateChart(val data: InventoryBrandsWrapper.ChartData,
                               val brandSort: InventoryBrandSort) : InventoryBrandsPayload()
    }

    /**
     * Groups all updates from one diff so they arrive as a single payload.
     */
    data class InventoryBrandsPayloads(val updates: List<InventoryBrandsPayload>)
}
