/*
 * Fills the views that ChartListAdapter inflates: it sets the text of a header, or builds one text
 * cell per value in a size row. Each cell gets a fixed width from getColumnWidth, based on the
 * container width and the number of values in the row.
 */
package com.dravador.size.chart

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ChartHeaderViewBinding
import com.dravador.app.databinding.ChartSizeItemBinding
import com.dravador.app.databinding.ChartSizeRowContainerBinding
import com.dravador.font.Fonts
import com.dravador.size.chart.model.ChartViewDataModel
import kotlin.math.floor

class ChartViewHolder(
    val view: View,
    val fonts: Fonts,
    val containerWidth: Int
) : RecyclerView.ViewHolder(view) {

    fun updateChartHeaderData(chartHeaderData: ChartViewDataModel.HeaderData) {
        val headerBinding = ChartHeaderViewBinding.bind(view)
        headerBinding.sizeSetDisplay.text = chartHeaderData.header
    }

    fun updateChartRowData(chartRowData: ChartViewDataModel.RowData) {
        val binding = ChartSizeRowContainerBinding.bind(view)
        val layoutInflater = LayoutInflater.from(binding.root.context)
        val columnWidth = getColumnWidth(chartRowData.data.size)
        // The holder may be bound again to another row, so old cells are removed before new ones
        // are added.
        binding.rowContainer.removeAllViews()
        chartRowData.data.forEach {
            val itemBinding = ChartSizeItemBinding.inflate(layoutInflater, binding.root, false)
            // Adds a space after each comma, for example "30,32" becomes "30, 32".
            itemBinding.chartSizeInfo.text = it.replace(",", ", ")
            // Title rows use the semibold face and follow the model's allCaps flag, while data
            // rows are always regular and never all caps.
            if (chartRowData.isTitle) {
                itemBinding.chartSizeInfo.isAllCaps = chartRowData.allCaps
                itemBinding.chartSizeInfo.typeface = fonts.quasimoda.semiBold
            } else {
                itemBinding.chartSizeInfo.isAllCaps = false
                itemBinding.chartSizeInfo.typeface = fonts.quasimoda.regular
            }
            itemBinding.chartSizeInfo.layoutParams =
                LinearLayout.LayoutParams(columnWidth.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.rowContainer.addView(itemBinding.chartSizeInfo)
        }
    }

    /**
     * Takes the larger of the container width divided by 3.6 and an even share of it. With width
     * 1080, four columns give max(300, 270) = 300 each, and two give 540. Columns never get
     * narrower than width/3.6, so rows with four or more cells are wider than the container. The
     * even share uses integer division before the float conversion, so its remainder is dropped.
     */
    private fun getColumnWidth(columnCount: Int): Float {
        return maxOf(
            floor(containerWidth / 3.6f),
            floor(containerWidth / columnCount * 1.0f)
        )
    }
}
