/*
 * Feeds a RecyclerView with sales summary rows and diffs each submitted list, so a row whose time
 * window is unchanged is refreshed in place through targeted holder calls instead of a full
 * rebind. The companion diff callback decides which rows match and packs their differences into
 * one SalesSummaryPayloads object. The three-argument bind unpacks that object and sends each
 * update to the view holder, falling back to a full onBind when no payload arrives. Whenever a
 * row's view attaches to the window, the matching list item is passed to loadDataCallback so its
 * data can be requested.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.SalesSummaryItemBinding
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesSummaryWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesSummaryViewHolder

/**
 * homeDomain, interactionCallback and fonts are handed to every view holder created, while
 * loadDataCallback is used only when a view attaches.
 */
class SalesSummaryAdapter(
    private val homeDomain: Domain,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (wrapper: ClosetMetricsWrapper) -> Unit,
    private val fonts: Fonts
) : ListAdapter<SalesSummaryWrapper, SalesSummaryViewHolder>(diffUtil) {

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<SalesSummaryWrapper>() {
            // Only SummaryData rows count as the same item, keyed by timeWindow, so DiffUtil
            // treats any other wrapper type as removed and inserted rather than changed.
            override fun areItemsTheSame(
                oldItem: SalesSummaryWrapper,
                newItem: SalesSummaryWrapper
            ): Boolean =
                oldItem is SalesSummaryWrapper.SummaryData &&
                        newItem is SalesSummaryWrapper.SummaryData &&
                        oldItem.timeWindow == newItem.timeWindow

            // Compared with ==, so whether a field change counts as a content change depends on
            // the wrappers' equals.
            override fun areContentsTheSame(
                oldItem: SalesSummaryWrapper,
                newItem: SalesSummaryWrapper
            ): Boolean =
                oldItem == newItem

            override fun getChangePayload(
                oldItem: SalesSummaryWrapper,
                newItem: SalesSummaryWrapper
            ): Any? {
                // DiffUtil asks for a payload only for pairs that are the same item with different
                // contents; for example, a row going from loading to loaded in the same window
                // yields UpdateListeners, UpdateLoadingState(false) and UpdateChart, applied in
                // that order.
                val updates = mutableListOf<SalesSummaryPayload>()

                if (newItem is SalesSummaryWrapper.SummaryData) {
                    updates.add(SalesSummaryPayload.UpdateListeners(data = newItem))
                }
                if (oldItem is SalesSummaryWrapper.SummaryData && newItem is SalesSummaryWrapper.SummaryData) {
                    if (oldItem.isLoading != newItem.isLoading) {
                        updates.add(SalesSummaryPayload.UpdateLoadingState(isLoading = newItem.isLoading))
                    }
                    if (oldItem.timeWindow != newItem.timeWindow) {
                        updates.add(
                            SalesSummaryPayload.UpdatePriorPeriodView(
                                isPriorPeriodVisible = newItem.timeWindow != TimeWindow.ALL_TIME
                            )
                        )
                    }
                    // Added last, so the chart is redrawn after the loading and prior-period
                    // states have been applied.
                    updates.add(SalesSummaryPayload.UpdateChart(data = newItem))
                }

                // Returned even with an empty list when the new item is not SummaryData, in which
                // case the payload bind changes nothing.
                return SalesSummaryPayloads(updates)
            }
        }
    }

    /**
     * Each subtype maps to exactly one holder update method in the payload bind below.
     */
    sealed class SalesSummaryPayload {
        data class UpdateListeners(
            val data: SalesSummaryWrapper.SummaryData
        ) : SalesSummaryPayload()

        data class UpdateLoadingState(
            val isLoading: Boolean
        ) : SalesSummaryPayload()

        data class UpdatePriorPeriodView(
            val isPriorPeriodVisible: Boolean
        ) : SalesSummaryPayload()

        data class UpdateChart(
            val data: SalesSummaryWrapper.SummaryData
        ) : SalesSummaryPayload()
    }

    /**
     * Groups one diff's updates into a single payload object, since RecyclerView delivers payloads
     * as a list of arbitrary objects.
     */
    data class SalesSummaryPayloads (
        val updates: List<SalesSummaryPayload>
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesSummaryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself.
         */
        val binding = SalesSummaryItemBinding.inflate(layoutInflater, parent, false)
        return SalesSummaryViewHolder(binding, interactionCallback, homeDomain, fonts)
    }

    /**
     * Full bind, used for newly created or recycled holders and whenever no payload is delivered.
     */
    override fun onBindViewHolder(holder: SalesSummaryViewHolder, position: Int) {
        val data = getItem(position)
        holder.onBind(data)
    }

    override fun onBindViewHolder(
        holder: SalesSummaryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads from several diffs can pile up before a rebind; each is applied in arrival
        // order, and any object that is not SalesSummaryPayloads is skipped.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is SalesSummaryPayloads) {
                    payload.updates.forEach { update ->
                        when (update) {
                            is SalesSummaryPayload.UpdateChart -> holder.updateChart(update.data)
                            is SalesSummaryPayload.UpdateListeners -> holder.updateListeners(update.data)
                            is SalesSummaryPayload.UpdateLoadingState -> holder.updateLoadingState(
                                update.isLoading
                            )
                            is SalesSummaryPayload.UpdatePriorPeriodView -> holder.updatePriorPeriodView(
                                update.isPriorPeriodVisible
                            )
                        }
                    }
                }
            }
        } else {
            // An empty payload list means a full rebind, which the base implementation forwards to
            // the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: SalesSummaryViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is -1 when the holder has no bound position, so getOrNull yields
        // null and no load is requested; this runs on every attach, so a row scrolled back into
        // view asks for its data again.
        loadDataCallback(currentList.getOrNull(holder.bindingAdapterPosition) ?: return)
    }

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, with the layout id used as its value, and
        // onCreateViewHolder ignores it.
        return R.layout.sales_summary_item
    }
}
