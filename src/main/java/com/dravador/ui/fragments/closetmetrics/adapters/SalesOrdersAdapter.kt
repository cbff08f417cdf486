/*
 * Shows sales metrics rows in a RecyclerView and updates each bound row in place when its data
 * changes. The DiffUtil callback matches rows by time window and turns a content change into a
 * list of loading and chart updates. The payload bind applies those updates to the view holder;
 * when there are no payloads, a full bind runs instead. Attaching a row's view asks the host
 * through loadDataCallback to load that row's data.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.SalesOrderItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.datasources.OrdersChip
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesOrdersWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesOrdersViewHolder

/**
 * interactionCallback and fonts are passed to every view holder; loadDataCallback is called only
 * from onViewAttachedToWindow.
 */
class SalesOrdersAdapter(
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (ClosetMetricsWrapper) -> Unit,
    private val fonts: Fonts
) : ListAdapter<SalesOrdersWrapper, SalesOrdersViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SalesOrdersWrapper>() {
            // Only two OrdersData items with the same timeWindow count as the same row; any other
            // wrapper subtype never matches, so DiffUtil removes and inserts it instead of
            // changing it.
            override fun areItemsTheSame(
                oldItem: SalesOrdersWrapper,
                newItem: SalesOrdersWrapper
            ) = oldItem is SalesOrdersWrapper.OrdersData
                    && newItem is SalesOrdersWrapper.OrdersData
                    && oldItem.timeWindow == newItem.timeWindow

            // Relies on the wrappers' equals, so any differing field triggers getChangePayload for
            // matched rows.
            override fun areContentsTheSame(
                oldItem: SalesOrdersWrapper,
                newItem: SalesOrdersWrapper
            ) = oldItem == newItem

            // Collects only what changed: the loading state and the chart for the selected chip
            override fun getChangePayload(
                oldItem: SalesOrdersWrapper,
                newItem: SalesOrdersWrapper
            ): Any? {
                val updates = mutableListOf<SalesOrdersPayload>()

                if (oldItem is SalesOrdersWrapper.OrdersData
                    && newItem is SalesOrdersWrapper.OrdersData
                ) {

                    // A loading flag that flips in either direction is sent as its new value.
                    if (oldItem.isLoading != newItem.isLoading) {
                        updates.add(SalesOrdersPayload.UpdateLoading(newItem.isLoading))
                    }

                    when {
                        // At most one chart update is added, for the selected chip only, and only
                        // if that chip's data is not null. For example, with ordersChip SALES and
                        // a null salesData, no chart update is added even if ordersData is set.
                        newItem.salesData != null && newItem.ordersChip == OrdersChip.SALES -> {
                            updates.add(
                                SalesOrdersPayload.UpdateChart(newItem.salesData!!, newItem.ordersChip)
                            )
                        }
                        newItem.listingsData != null && newItem.ordersChip == OrdersChip.LISTINGS_SOLD -> {
                            updates.add(
                                SalesOrdersPayload.UpdateChart(newItem.listingsData!!, newItem.ordersChip)
                            )
                        }
                        newItem.ordersData != null && newItem.ordersChip == OrdersChip.ORDERS -> {
                            updates.add(
                                SalesOrdersPayload.UpdateChart(newItem.ordersData!!, newItem.ordersChip)
                            )
                        }
                    }

                }

                // The wrapper is returned even when updates is empty, and the payload bind then
                // applies nothing to the row.
                return SalesOrdersPayloads(updates)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesOrdersViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SalesOrderItemBinding.inflate(inflater, parent, false)
        return SalesOrdersViewHolder(binding, interactionCallback, fonts)
    }

    override fun onBindViewHolder(holder: SalesOrdersViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onBindViewHolder(
        holder: SalesOrdersViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Several payloads can be merged into one bind, so every update is applied in arrival
        // order.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is SalesOrdersPayloads) {
                    payload.updates.forEach { update ->
                        when (update) {
                            is SalesOrdersPayload.UpdateChart -> holder.updateChart(update.data, update.ordersChip)
                            is SalesOrdersPayload.UpdateLoading -> holder.handleLoading(update.isLoading)
                        }
                    }
                }
            }
        } else {
            // An empty payload list makes the base adapter fall back to the full onBind path.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // Requests data for the item once its view is attached
    override fun onViewAttachedToWindow(holder: SalesOrdersViewHolder) {
        super.onViewAttachedToWindow(holder)

        // The position is NO_POSITION while an adapter update is still pending, and the check
        // prevents getItem from getting an invalid index.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) loadDataCallback.invoke(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout id, so there is only one view type.
        return R.layout.sales_order_item
    }

    data class SalesOrdersPayloads(
        val updates: List<SalesOrdersPayload>
    )

    /**
     * Loading and chart changes are kept separate so the holder can change one without rebinding
     * the whole row.
     */
    sealed class SalesOrdersPayload {
        data class UpdateLoading(val isLoading: Boolean): SalesOrdersPayload()
        data class UpdateChart(val data: SalesOrdersWrapper.PieChartData, val ordersChip: OrdersChip): SalesOrdersPayload()
    }
}
