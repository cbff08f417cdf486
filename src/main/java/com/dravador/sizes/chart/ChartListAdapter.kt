/*
 * Shows a list of chart models in a RecyclerView, using each item's layoutId as its view type. The
 * holder is created by inflating that layout directly, and the model is then bound as either a
 * header or a size row.
 */
package com.dravador.sizes.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.font.Fonts
import com.dravador.sizes.chart.model.ChartViewDataModel

class ChartListAdapter(
    val fonts: Fonts,
    val items: List<ChartViewDataModel>,
    val containerWidth: Int,
) : RecyclerView.Adapter<ChartViewHolder>() {

    companion object {
        const val LAYOUT_TYPE = 0
        const val LAYOUT_CONTENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        // The view type is a layout resource id, so it can be inflated as is.
        val layout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ChartViewHolder(layout, fonts, containerWidth)
    }

    /**
     * True only for items whose layout is the chart header layout.
     */
    fun isHeader(position: Int) = getItemViewType(position) == R.layout.chart_header_view

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        // An item with any other layoutId is inflated but left unbound.
        when (getItemViewType(position)) {
            R.layout.chart_header_view -> {
                // The cast depends on the model's layoutId matching its subtype; a mismatch throws
                // ClassCastException.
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
