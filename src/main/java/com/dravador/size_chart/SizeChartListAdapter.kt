/*
 * Adapts size-chart items to views; each item is a list with a layout resource id at index 0 and
 * row data at index 1. The layout id doubles as the view type. onCreateViewHolder therefore
 * inflates it directly, and onBindViewHolder compares it with the two chart layouts to choose
 * between header binding and size binding.
 */
package com.dravador.size_chart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.font.Fonts
import com.dravador.size_chart.SizeChartFragment.SizeChartViewDataModel.SizeChartHeaderData
import com.dravador.size_chart.SizeChartFragment.SizeChartViewDataModel.SizeChartSizeData

class SizeChartListAdapter(
    context: Context,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper?,
    val fonts: Fonts
) : PMRecyclerAdapter<SizeChartViewHolder>(context, adapterHelper) {
    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        // Only item type 1 is accepted; any other type throws, so every position in the data must
        // resolve to that type.
        return when (getItemType(position)) {
            1 -> {
                val item = getItem(position) as ArrayList<Any>
                item[0] as Int
            }

            else -> throw IllegalStateException("Invalid ItemType, should be either header, content or footer")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): SizeChartViewHolder {
        //Inflate different layouts based on the viewType.
        val v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)
        return SizeChartViewHolder(v, fonts)
    }

    override fun onBindViewHolder(holder: SizeChartViewHolder, position: Int) {
        // Layouts other than the two chart layouts fall into the empty branch, and the holder is
        // left unbound.
        @LayoutRes val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.size_chart_header_view -> {
                // A null item leaves the holder showing whatever it displayed before it was
                // recycled.
                val item = getItem(position) as ArrayList<Any>?
                if (item != null) {
                    val data = item[1]
                    holder.updateSizeChartHeaderData(data as SizeChartHeaderData)
                }
            }

            R.layout.size_chart_size -> {
                val item = getItem(position) as ArrayList<Any>?
                if (item != null) {
                    val data = item[1]
                    holder.updateSizeChartSizeData(data as SizeChartSizeData)
                }
            }
            else -> {}
        }
    }

    override fun isHeader(position: Int): Boolean {
        return getItemViewType(position) == R.layout.size_chart_header_view
    }

    companion object {
        const val LAYOUT_TYPE: Int = 0
        const val LAYOUT_CONTENT: Int = 0x1
    }
}
