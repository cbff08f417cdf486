/*
 * Fills chart list rows. A header holder only sets its text. A row holder clears its cell
 * container on each bind and inflates one cell per string, with a typeface that depends on whether
 * the row is a title. Every cell in a row gets the same width, taken from the container width and
 * the column count.
 */
package com.dravador.sizes.chart

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ChartHeaderViewBinding
import com.dravador.app.databinding.ChartSizeItemBinding
import com.dravador.app.databinding.ChartSizeRowContainerBinding
import com.dravador.font.Fonts
import com.dravador.sizes.chart.model.ChartViewDataModel
import kotlin.math.floor
import kotlin.math.max

class ChartViewHolder(val view: View, val fonts: Fonts, val containerWidth: Int) :
    RecyclerView.ViewHolder(view) {

    fun updateChartHeaderData(chartHeaderData: ChartViewDataModel.HeaderData) = ChartHeaderViewBinding.bind(view).run {
        sizeSetDisplay.text = chartHeaderData.header
    }

    fun updateChartRowData(chartRowData: ChartViewDataModel.RowData) = ChartSizeRowContainerBinding.bind(view).run {
        val inflater = LayoutInflater.from(root.context)
        // Computed once per row. An empty data list gives a column count of zero, and the integer
        // division in getColumnWidth then throws.
        val width = getColumnWidth(chartRowData.data.size)

        // The holder is recycled, so cells left from its previous binding must be removed first.
        rowContainer.removeAllViews()

        for (sizeString in chartRowData.data) {
            val chartValue = ChartSizeItemBinding.inflate(inflater, root, false)

            // Adds a space after each comma, so "S,M" shows as "S, M".
            chartValue.chartSizeInfo.text = sizeString.replace(",", ", ")

            if (chartRowData.isTitle) {
                chartValue.chartSizeInfo.isAllCaps = chartRowData.allCaps
                chartValue.chartSizeInfo.typeface = fonts.quasimoda.semiBold
            } else {
                // Caps are reset explicitly so a recycled cell does not keep title styling.
                chartValue.chartSizeInfo.isAllCaps = false
                chartValue.chartSizeInfo.typeface = fonts.quasimoda.regular
            }

            chartValue.chartSizeInfo.layoutParams =
                LinearLayout.LayoutParams(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

            rowContainer.addView(chartValue.chartSizeInfo)
        }
    }

    /**
     * Takes the larger of two widths, so a row never fits more than about 3.6 columns. Wider rows
     * run past the container. For a width of 1080: 2 columns gives max(300, 540) = 540; 5 columns
     * gives max(300, 216) = 300.
     */
    private fun getColumnWidth(columnCount: Int): Float {
        val maxWidthThreeAndHalf = floor(containerWidth / 3.6f)
        // containerWidth / columnCount is integer division, so it is already floored before the
        // float conversion.
        val maxWidthByNumberOfColumns = floor((containerWidth / columnCount) * 1f)
        return max(maxWidthThreeAndHalf, maxWidthByNumberOfColumns)
    }

}
