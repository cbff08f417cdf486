/*
 * Shows inventory-listing rows in a RecyclerView, each a InventoryListingsWrapper bound to an
 * InventoryListingsViewHolder. ListAdapter diffs new lists with diffUtil. When a row keeps its
 * identity but its contents change, getChangePayload packs a list of targeted updates into one
 * InventoryListingsPayloads, and the payload overload of onBindViewHolder hands each update to a
 * holder method. An empty payload list falls back to a full onBind. Each time a row's view
 * attaches to the window, loadDataCallback receives that row's item.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.InventoryListingsItemBinding
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsSort
import com.dravador.ui.fragments.closetmetrics.viewholders.InventoryListingsViewHolder

/**
 * Every holder is given the same interactionCallback, fonts and homeDomain, while loadDataCallback
 * stays with the adapter and is called only from onViewAttachedToWindow.
 */
class InventoryListingsAdapter(
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (ClosetMetricsWrapper) -> Unit,
        // The following params are statically passed down to each ViewHolder.
    private val fonts: Fonts,
    private val homeDomain: Domain
) : ListAdapter<InventoryListingsWrapper, InventoryListingsViewHolder>(diffUtil) {

    companion object {
        /**
         * Lives in the companion so that one callback object is shared by every adapter instance
         * and can be passed to the ListAdapter constructor before the instance exists.
         */
        val diffUtil: DiffUtil.ItemCallback<InventoryListingsWrapper> = object : DiffUtil.ItemCallback<InventoryListingsWrapper>() {
            override fun areItemsTheSame(
                oldItem: InventoryListingsWrapper,
                newItem: InventoryListingsWrapper
            ): Boolean {
                // Only two ListingsData items can match. Any other wrapper subtype is never the
                // same item, so DiffUtil removes and reinserts it rather than asking for a change
                // payload.
                return if (oldItem is InventoryListingsWrapper.ListingsData && newItem is InventoryListingsWrapper.ListingsData) {
                    // Items are treated as the same when their category display matches.
                    oldItem.categoryFilterInfo.display == newItem.categoryFilterInfo.display
                } else
                    false
            }

            override fun areContentsTheSame(
                oldItem: InventoryListingsWrapper,
                newItem: InventoryListingsWrapper
            ): Boolean {
                // DiffUtil calls this, and then getChangePayload, only for pairs that passed
                // areItemsTheSame. If equals reports any difference, a partial update is
                // requested.
                return oldItem == newItem
            }

            // Calculates a partial update so the ViewHolder can refresh
            // only the UI parts that changed.
            override fun getChangePayload(
                oldItem: InventoryListingsWrapper,
                newItem: InventoryListingsWrapper
            ): Any? {
                // Updates are applied in the order they are added here: loading state first, then
                // listener, then filter, then at most one chart.
                val updates = mutableListOf<InventoryListingsPayload>()

                if (oldItem is InventoryListingsWrapper.ListingsData && newItem is InventoryListingsWrapper.ListingsData) {
                    if (oldItem.isLoading != newItem.isLoading) {
                        updates.add(
                            InventoryListingsPayload.UpdateLoading(
                                isLoading = newItem.isLoading
                            )
                        )
                    }
                    // Listeners are rebound only when the facets themselves differ. UpdateFacet
                    // below fires whenever categoryFilterInfo as a whole compares unequal, so a
                    // facets change can queue both.
                    if (oldItem.categoryFilterInfo.facets != newItem.categoryFilterInfo.facets) {
                        updates.add(
                            InventoryListingsPayload.UpdateListeners(
                                facet = newItem.categoryFilterInfo
                            )
                        )
                    }
                    if (oldItem.categoryFilterInfo != newItem.categoryFilterInfo) {
                        updates.add(
                            InventoryListingsPayload.UpdateFacet(
                                facet = newItem.categoryFilterInfo
                            )
                        )
                    }
                    when {
                        // The when takes only the first matching branch, so at most one chart
                        // update is added, for the chart of the current sort. The branch depends
                        // only on newItem, so the chart is re-pushed even if only isLoading
                        // changed. For example, sort CONDITION with conditionData null adds no
                        // chart update at all.
                        newItem.valueData != null && newItem.listingsSort == InventoryListingsSort.VALUE -> {
                            updates.add(
                                InventoryListingsPayload.UpdateBarChart(
                                    data = newItem.valueData,
                                    listingsSort = newItem.listingsSort
                                )
                            )
                        }
                        // AVERAGE, like VALUE, LISTINGS and SIZE, uses the shared bar chart.
                        // listingsSort is passed so the holder knows which series it is showing.
                        newItem.averageData != null && newItem.listingsSort == InventoryListingsSort.AVERAGE -> {
                            updates.add(
                                InventoryListingsPayload.UpdateBarChart(
                                    data = newItem.averageData,
                                    listingsSort = newItem.listingsSort
                                )
                            )
                        }
                        newItem.listingsData != null && newItem.listingsSort == InventoryListingsSort.LISTINGS -> {
                            updates.add(
                                InventoryListingsPayload.UpdateBarChart(
                                    data = newItem.listingsData,
                                    listingsSort = newItem.listingsSort
                                )
                            )
                        }
                        // Condition and color data have their own payload types and holder
                        // methods, not the bar chart.
                        newItem.conditionData != null && newItem.listingsSort == InventoryListingsSort.CONDITION -> {
                            updates.add(
                                InventoryListingsPayload.UpdateConditionChart(
                                    data = newItem.conditionData
                                )
                            )
                        }
                        newItem.sizeData != null && newItem.listingsSort == InventoryListingsSort.SIZE -> {
                            updates.add(
                                InventoryListingsPayload.UpdateBarChart(
                                    data = newItem.sizeData,
                                    listingsSort = newItem.listingsSort
                                )
                            )
                        }
                        newItem.colorData != null && newItem.listingsSort == InventoryListingsSort.COLOR -> {
                            updates.add(
                                InventoryListingsPayload.UpdateColorChart(
                                    data = newItem.colorData
                                )
                            )
                        }
                    }
                }

                // A wrapper is returned even when updates is empty. The bind then gets a non-empty
                // payload list that changes nothing, and the full-bind fallback is skipped.
                return InventoryListingsPayloads(updates)
            }
        }
    }

    /**
     * @container wrapper that bundles all update payloads together.
     * Helps streamline when @ViewHolder retrieves payloads.
     */
    data class InventoryListingsPayloads(
        val updates: List<InventoryListingsPayload>
    )

    /**
     * @UpdateLoading Update this ViewHolder's overall layout regarding
     * availability of the data.
     *
     * @UpdateListeners Update this ViewHolder's category listener if there
     * is a new filter the UI needs to account for.
     *
     * @UpdateFacet Update this ViewHolder's filter if it has changed.
     *
     * @UpdateConditionChart Update this ViewHolder's condition chart with new stats.
     *
     * @UpdateColorChart Update this ViewHolder's color chart with new stats.
     *
     * @UpdateBarChart Update this ViewHolder's @BarGraph Data with new stats.
     */
    sealed class InventoryListingsPayload {
        data class UpdateLoading(
            val isLoading: Boolean
        ) : InventoryListingsPayload()

        data class UpdateListeners(
            val facet: CategoryFilterInfo
        ) : InventoryListingsPayload()

        data class UpdateFacet(
            val facet: CategoryFilterInfo
        ) : InventoryListingsPayload()

        data class UpdateConditionChart(
            val data: InventoryListingsWrapper.ConditionData
        ) : InventoryListingsPayload()

        data class UpdateColorChart(
            val data: InventoryListingsWrapper.ColorData
        ) : InventoryListingsPayload()

        data class UpdateBarChart(
            val data: InventoryListingsWrapper.BarChartData,
            val listingsSort: InventoryListingsSort
        ) : InventoryListingsPayload()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryListingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = InventoryListingsItemBinding.inflate(inflater, parent, false)

        return InventoryListingsViewHolder(
            binding = binding,
            interactionCallback = interactionCallback,
            fonts = fonts,
            homeDomain = homeDomain
        )
    }

    override fun onBindViewHolder(
        holder: InventoryListingsViewHolder,
        position: Int
    ) {
        // Full bind, used for new rows and whenever no payloads arrive.
        holder.onBind(getItem(position))
    }


    override fun onBindViewHolder(
        holder: InventoryListingsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty list when a full rebind is needed. Several payloads can
        // pile up before one bind, and each is replayed in order.
        if (payloads.isNotEmpty()) {

            payloads.forEach { payload ->

                if (payload is InventoryListingsPayloads) {
                    payload.updates.forEach { handlePayloadAction ->
                        when (handlePayloadAction) {
                            is InventoryListingsPayload.UpdateLoading -> {
                                holder.handleLoading(handlePayloadAction.isLoading)
                            }
                            is InventoryListingsPayload.UpdateListeners -> {
                                holder.updateCategoryListener(
                                    facet = handlePayloadAction.facet
                                )
                            }
                            is InventoryListingsPayload.UpdateFacet -> {
                                holder.handleCategoryChange(
                                    facet = handlePayloadAction.facet
                                )
                            }
                            is InventoryListingsPayload.UpdateConditionChart -> {
                                holder.updateConditionChart(
                                    data = handlePayloadAction.data
                                )
                            }
                            is InventoryListingsPayload.UpdateColorChart -> {
                                holder.updateColorChart(
                                    data = handlePayloadAction.data
                                )
                            }
                            is InventoryListingsPayload.UpdateBarChart -> {
                                holder.updateBarChart(
                                    handlePayloadAction.data,
                                    handlePayloadAction.listingsSort
                                )
                            }
                        }
                    }

                }
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, so this path
            // ends in holder.onBind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: InventoryListingsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is NO_POSITION while the holder's position is unknown to the
        // adapter, for example after its item was removed. The guard keeps getItem from being
        // called with an invalid index.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // This runs on every attach, including when a row scrolls back into view, so the callback
        // can fire many times for the same item.
        loadDataCallback(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, the layout resource id, so all rows share one
        // holder pool.
        return R.layout.inventory_listings_item
    }
}
