/*
 * Feeds a RecyclerView with inventory summary rows, giving each row holder the interaction
 * callback, home domain and fonts. A full bind passes the whole wrapper to the holder's onBind.
 * When the shared diff callback finds a changed row, it sends a batch of typed payloads, and the
 * holder applies each one separately. Each time a row is attached to the window, its wrapper goes
 * to the load callback so that row's data can be requested.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.InventorySummaryItemBinding
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper.CurrentSummaryData
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper.PriorSummaryData
import com.dravador.ui.fragments.closetmetrics.models.InventorySummaryWrapper.SummaryData
import com.dravador.ui.fragments.closetmetrics.viewholders.InventorySummaryViewHolder

class InventorySummaryAdapter(
    private val homeDomain: Domain,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (ClosetMetricsWrapper ) -> Unit,
    private val fonts: Fonts
    )
    :
    ListAdapter<InventorySummaryWrapper, InventorySummaryViewHolder>(diffUtil)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventorySummaryViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = InventorySummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InventorySummaryViewHolder(binding, interactionCallback, homeDomain, fonts)
    }

    override fun onBindViewHolder(holder: InventorySummaryViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    /**
     * Every position returns the same layout id, so all rows share one view type and one pool of
     * recycled holders.
     */
    override fun getItemViewType(position: Int): Int = R.layout.inventory_summary_item

    override fun onBindViewHolder(
        holder: InventorySummaryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The if guards the whole for loop. An empty payload list goes to super, which calls the
        // two-argument onBindViewHolder and so does a full onBind. Payloads that are not
        // InventorySummaryPayloads are skipped.
        if (payloads.isNotEmpty())
        for (payload in payloads) {
            if (payload is InventorySummaryPayloads) {
                // Updates run in list order. getChangePayload always puts listeners first, then
                // prior-period state, then loading state.
                payload.updates.forEach { p ->
                    when (p) {
                        is InventorySummaryPayload.UpdateListeners -> holder.updateListeners(p.data)
                        is InventorySummaryPayload.UpdateLoadingState -> holder.updateLoadingState(p.isLoading)
                        is InventorySummaryPayload.UpdateTimeWindow -> holder.updateTimeWindowViews(p.timeWindow)
                        is InventorySummaryPayload.UpdatePriorPeriodState -> holder.setPeriodState(p.timeWindow, p.hasCurrentError, p.hasPriorError, p.isPriorPeriodChecked, p.currentSummaryData, p.priorSummaryData)
                    }
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: InventorySummaryViewHolder) {
        // The position is read on every attach, so a row scrolled back into view asks for its data
        // again.
        val position = holder.bindingAdapterPosition
        loadDataCallback(currentList.getOrNull(position) ?: return)
    }

    /**
     * One instance holds every update from a single diff. RecyclerView may deliver several of
     * these to one bind, which is why the loop above walks the whole list.
     */
    data class InventorySummaryPayloads(val updates: List<InventorySummaryPayload>)

    sealed class InventorySummaryPayload {
        data class UpdateListeners(val data: SummaryData): InventorySummaryPayload()
        /**
         * timeWindow is stored here, but the adapter passes only isLoading to the holder.
         */
        data class UpdateLoadingState(val isLoading: Boolean, val timeWindow: TimeWindow): InventorySummaryPayload()
        data class UpdatePriorPeriodState(val timeWindow: TimeWindow, val hasCurrentError: Boolean, val hasPriorError: Boolean, val isPriorPeriodChecked: Boolean, val currentSummaryData: CurrentSummaryData?, val priorSummaryData: PriorSummaryData?) : InventorySummaryPayload()
        data class UpdateTimeWindow(val timeWindow: TimeWindow) : InventorySummaryPayload()
    }

    companion object {

        private val diffUtilCallback = object : DiffUtil.ItemCallback<InventorySummaryWrapper>() {
            override fun areItemsTheSame(
                oldItem: InventorySummaryWrapper,
                newItem: InventorySummaryWrapper
            ): Boolean {
                // Only two SummaryData with equal timeWindow count as the same row. Any other
                // wrapper pair never matches, so it is removed and inserted instead of updated.
                return when {
                    oldItem is SummaryData && newItem is SummaryData -> {
                        oldItem.timeWindow == newItem.timeWindow
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: InventorySummaryWrapper,
                newItem: InventorySummaryWrapper
            ): Boolean {
                // Compares with the wrappers' equals, and any difference leads to
                // getChangePayload.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: InventorySummaryWrapper,
                newItem: InventorySummaryWrapper
            ): Any? {
                // Example: old and new SummaryData share a window, and isLoading goes from true to
                // false. This yields UpdateListeners, UpdatePriorPeriodState and
                // UpdateLoadingState(false). If newItem is not SummaryData, the list stays empty
                // but is still returned non-null, so the partial bind runs and applies nothing.
                val updates = mutableListOf<InventorySummaryPayload>()
                if (newItem is SummaryData) {
                    updates.add(InventorySummaryPayload.UpdateListeners(newItem))

                    updates.add(
                        InventorySummaryPayload.UpdatePriorPeriodState(
                            newItem.timeWindow,
                            newItem.hasCurrentError,
                            newItem.hasPriorError,
                            newItem.isPriorPeriodChecked,
                            newItem.currentSummaryData,
                            newItem.priorSummaryData
                        )
                    )
                }

                if (oldItem is SummaryData && newItem is SummaryData) {
                    if (oldItem.isLoading != newItem.isLoading) updates.add(InventorySummaryPayload.UpdateLoadingState(newItem.isLoading, newItem.timeWindow))
                    if (oldItem.timeWindow != newItem.timeWindow) updates.add(InventorySummaryPayload.UpdateTimeWindow(newItem.timeWindow))
                }

                return InventorySummaryPayloads(updates)
            }
        }

        /**
         * Returns the single private callback that the ListAdapter constructor above receives.
         */
        val diffUtil: DiffUtil.ItemCallback<InventorySummaryWrapper>
            get() {
                return diffUtilCallback
            }
    }
}
