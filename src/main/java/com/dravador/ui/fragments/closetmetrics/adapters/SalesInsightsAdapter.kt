/*
 * Shows sales-insight cards in a RecyclerView, one SalesInsightsViewHolder per item. When a new
 * list is submitted, the diff callback matches items, then packs only the changed parts of a
 * matched item into one SalesInsightsPayloads bundle. The payload bind overload unpacks that
 * bundle into targeted holder calls instead of a full rebind. When a holder's view is attached to
 * the window, the item at its position goes to loadDataCallback, so loading data follows which
 * cards are on screen.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.SalesInsightsItemBinding
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsSort
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesInsightsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesInsightsViewHolder

/**
 * interactionCallback, fonts and homeDomain go to every holder created here, while
 * loadDataCallback is only called from onViewAttachedToWindow.
 */
class SalesInsightsAdapter(
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (ClosetMetricsWrapper) -> Unit,
    private val fonts: Fonts,
    private val homeDomain: Domain,
) :
    ListAdapter<SalesInsightsWrapper, SalesInsightsViewHolder>(diffUtil) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SalesInsightsWrapper>() {
            override fun areItemsTheSame(
                oldItem: SalesInsightsWrapper,
                newItem: SalesInsightsWrapper
            ): Boolean {
                // Two entries count as the same item only when both are InsightsData with equal
                // category display and time window; if either side is another wrapper type the
                // result is false, so DiffUtil removes and inserts it rather than updating it.
                return if (oldItem is SalesInsightsWrapper.InsightsData && newItem is SalesInsightsWrapper.InsightsData) {
                    (oldItem.categoryFilterInfo.display == newItem.categoryFilterInfo.display
                            && oldItem.timeWindow == newItem.timeWindow)
                } else {
                    false
                }
            }

            override fun areContentsTheSame(
                oldItem: SalesInsightsWrapper,
                newItem: SalesInsightsWrapper
            ): Boolean {
                // Any difference by equals sends a matched pair on to getChangePayload rather than
                // leaving the row untouched.
                return oldItem == newItem
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted and
            // areContentsTheSame rejected; a bundle is returned even when no update was found.
            override fun getChangePayload(
                oldItem: SalesInsightsWrapper,
                newItem: SalesInsightsWrapper
            ): Any {
                // Updates are added in a fixed order (loading, listeners, facet, then at most one
                // chart), and onBindViewHolder applies them in that same order.
                val updates = mutableListOf<SalesInsightsPayload>()

                if (oldItem is SalesInsightsWrapper.InsightsData && newItem is SalesInsightsWrapper.InsightsData) {
                    if (oldItem.isLoading != newItem.isLoading) {
                        updates += SalesInsightsPayload.UpdateLoading(isLoading = newItem.isLoading)
                    }
                    // A change to the facets re-wires the category listeners without redrawing the
                    // category display itself.
                    if (oldItem.categoryFilterInfo.facets != newItem.categoryFilterInfo.facets) {
                        updates += SalesInsightsPayload.UpdateListeners(facet = newItem.categoryFilterInfo)
                    }
                    if (oldItem.categoryFilterInfo.display != newItem.categoryFilterInfo.display) {
                        updates += SalesInsightsPayload.UpdateFacet(facet = newItem.categoryFilterInfo)
                    }
                    // Only the chart matching the current sort is refreshed
                    when {
                        // Each branch needs both the selected sort and its data. For example, with
                        // sort SALES and salesData null, no later branch matches because each
                        // needs a different sort, so else yields null and no chart update is
                        // added.
                        newItem.salesData != null && newItem.insightsSort == SalesInsightsSort.SALES -> {
                            SalesInsightsPayload.UpdateBarChart(
                                data = newItem.salesData,
                                insightsSort = newItem.insightsSort
                            )
                        }
                        newItem.averageData != null && newItem.insightsSort == SalesInsightsSort.AVERAGE -> {
                            SalesInsightsPayload.UpdateBarChart(
                                data = newItem.averageData,
                                insightsSort = newItem.insightsSort
                            )
                        }
                        newItem.listingsData != null && newItem.insightsSort == SalesInsightsSort.LISTINGS -> {
                            SalesInsightsPayload.UpdateBarChart(
                                data = newItem.listingsData,
                                insightsSort = newItem.insightsSort
                            )
                        }
                        newItem.conditionData != null && newItem.insightsSort == SalesInsightsSort.CONDITION -> {
                            SalesInsightsPayload.UpdateConditionChart(data = newItem.conditionData)
                        }
                        newItem.sizeData != null && newItem.insightsSort == SalesInsightsSort.SIZE -> {
                            SalesInsightsPayload.UpdateBarChart(
                                data = newItem.sizeData,
                                insightsSort = newItem.insightsSort
                            )
                        }
                        newItem.colorData != null && newItem.insightsSort == SalesInsightsSort.COLOR -> {
                            SalesInsightsPayload.UpdateColorChart(data = newItem.colorData)
                        }
                        else -> null
                    }?.let { updates += it }
                }
                // An empty updates list still makes a payload; the bind loop then changes nothing
                // and the holder keeps what it already shows.
                return SalesInsightsPayloads(updates = updates)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SalesInsightsViewHolder {
        // The viewType argument is not read, because getItemViewType gives the same value for
        // every position.
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SalesInsightsItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return SalesInsightsViewHolder(binding, interactionCallback, fonts, homeDomain)
    }

    override fun onBindViewHolder(holder: SalesInsightsViewHolder, position: Int) {
        // Used for first binds and for any bind that arrives without payloads, so the holder draws
        // the whole item from scratch.
        holder.onBind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: SalesInsightsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind; the base three-argument method forwards to
        // the two-argument onBindViewHolder above.
        if (payloads.isNotEmpty()) {
            // Several bundles can pile up for one position if more diffs arrive before the next
            // layout; each is applied in arrival order, and payload objects of any other type are
            // skipped.
            payloads.forEach { payload ->
                if (payload is SalesInsightsPayloads) {
                    payload.updates.forEach { state ->
                        when (state) {
                            is SalesInsightsPayload.UpdateFacet -> {
                                holder.handleCategoryChange(state.facet)
                            }
                            is SalesInsightsPayload.UpdateListeners -> {
                                holder.updateCategoryListener(state.facet)
                            }
                            is SalesInsightsPayload.UpdateBarChart -> {
                                holder.updateBarChart(state.data, state.insightsSort)
                            }
                            is SalesInsightsPayload.UpdateConditionChart -> {
                                holder.updateConditionChart(state.data)
                            }
                            is SalesInsightsPayload.UpdateColorChart -> {
                                holder.updateColorChart(state.data)
                            }
                            is SalesInsightsPayload.UpdateLoading -> {
                                holder.handleLoading(isLoading = state.isLoading)
                            }
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: SalesInsightsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position is NO_POSITION when the item was removed or an adapter update is still
        // pending, and getItem would then fail, so the callback is skipped.
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            loadDataCallback.invoke(getItem(it))
        }
    }

    /**
     * Returns the item layout's resource id as the view type, the same value for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.sales_insights_item
    }

    /**
     * Each subclass maps to exactly one holder method in the payload bind, so adding a subclass
     * needs a matching branch there for the when to stay exhaustive.
     */
    sealed class SalesInsightsPayload {
        data class UpdateFacet(val facet: CategoryFilterInfo) : SalesInsightsPayload()
        data class UpdateListeners(val facet: CategoryFilterInfo) : SalesInsightsPayload()
        data class UpdateLoading(val isLoading: Boolean) : SalesInsightsPayload()
        data class UpdateBarChart(
            val data: SalesInsightsWrapper.BarChartData,
            val insightsSort: SalesInsightsSort,
        ) : SalesInsightsPayload()
        data class UpdateConditionChart(val data: SalesInsightsWrapper.ConditionData) : SalesInsightsPayload()
        data class UpdateColorChart(val data: SalesInsightsWrapper.ColorData) : SalesInsightsPayload()
    }

    /**
     * Lets one diff payload carry several updates at once, since DiffUtil passes only a single
     * object per changed item.
     */
    data class SalesInsightsPayloads(
        val updates: List<SalesInsightsPayload>,
    )
}
