/*
 * Binds the sales header row, showing the label of the current time window and letting a tap on it
 * report that window through interactionCallback.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.databinding.SalesHeaderItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.models.HeaderData

class SalesHeaderViewHolder(
    private val binding: SalesHeaderItemBinding,
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(data: HeaderData) {
        updateTimeWindow(data)
    }

    fun updateTimeWindow(data: HeaderData) {
        binding.timeWindowText.text = itemView.context.getString(data.timeWindow.text)
        binding.timeWindowLayout.setOnClickListener {
            // The whole HeaderData is sent so the handler knows which window is currently shown.
            interactionCallback(ClosetMetricsInteraction.SalesTimeWindowSelected(data))
        }
    }
}
