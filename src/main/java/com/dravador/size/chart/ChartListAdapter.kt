/*
 * Adapts a flat list of chart models into a RecyclerView of header and size-row items. Each
 * model's layoutId doubles as its view type, so onCreateViewHolder inflates the view type directly
 * as a layout resource. onBindViewHolder then casts the model to the matching subtype, and
 * ChartViewHolder fills in the view.
 */
package com.dravador.size.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.font.Fonts
import com.dravador.size.chart.model.ChartViewDataModel

class ChartListAdapter(
    val fonts: Fonts,
    val items: List<ChartViewDataModel>,
    val containerWidth: Int
) : RecyclerView.Adapter<ChartViewHolder>() {

    companion object {
        const val LAYOUT_TYPE = 0
        const val LAYOUT_CONTENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        return ChartViewHolder(
            LayoutInflater.from(parent.context).inflate(
                viewType, parent, false
            ),
            fonts,
            containerWidth
        )
    }

    /**
     * True when the item at this position is a header, judged by its layout id.
     */
    fun isHeader(position: Int): Boolean = getItemViewType(position) == R.layout.chart_header_view

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {

        when (getItemViewType(position)) {
            R.layout.chart_header_view -> {
                // The cast holds only if every model with this layout id is HeaderData, and
                // RowData likewise below; any other layout id is left unbound.
                holder.updateChartHeaderData(items[position] as ChartViewDataModel.HeaderData)
            }
            R.layout.chart_size_row_container -> {
                holder.updateChartRowData(items[position] as ChartViewDataModel.RowData)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutId
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
