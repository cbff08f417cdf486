/*
 * Shows the sales header item, binding it fully through SalesHeaderViewHolder and, when the time
 * window differs in a newer list, refreshing only the time window through an UpdateTimeWindow
 * payload. Every old and new header pair counts as the same item, so header changes arrive as
 * in-place updates.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.SalesHeaderItemBinding
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.models.HeaderData
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesHeaderViewHolder

class SalesHeaderAdapter(
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit
): ListAdapter<HeaderData, SalesHeaderViewHolder>(diffUtil) {

    /**
     * Payload that carries the whole new header and is passed to updateTimeWindow.
     */
    data class UpdateTimeWindow(
        val data: HeaderData
    )
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SalesHeaderItemBinding.inflate(inflater, parent, false)
        return SalesHeaderViewHolder(binding, interactionCallback)
    }

    override fun onBindViewHolder(holder: SalesHeaderViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: SalesHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only UpdateTimeWindow payloads are applied and any other payload object is ignored; an
        // empty list falls back to super, which does the full bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it is UpdateTimeWindow) {
                    holder.updateTimeWindow(it.data)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.sales_header_item
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<HeaderData>() {
            override fun areItemsTheSame(oldItem: HeaderData, newItem: HeaderData): Boolean {
                // Always true, so a changed header is dispatched as an update in place rather than
                // a remove and insert.
                return true
            }

            override fun areContentsTheSame(oldItem: HeaderData, newItem: HeaderData): Boolean {
                return (oldItem == newItem)
            }

            override fun getChangePayload(oldItem: HeaderData, newItem: HeaderData): Any? {
                // If the time window and other fields both changed, only updateTimeWindow runs.
                // Any other difference returns super's payload, which is null, so the item is
                // rebound in full through onBind.
                return if (oldItem.timeWindow != newItem.timeWindow) {
                    UpdateTimeWindow(newItem)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }

    }
}
