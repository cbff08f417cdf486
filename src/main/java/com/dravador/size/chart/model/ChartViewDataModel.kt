/*
 * Models size chart entries as a closed set of header and row items, each carrying the layout
 * resource that displays it.
 */
package com.dravador.size.chart.model

import androidx.compose.runtime.Stable
import com.dravador.app.R

sealed class ChartViewDataModel(open val layoutId: Int) {

    @Stable
    data class HeaderData(val header: String,
                          override val layoutId: Int = R.layout.chart_header_view): ChartViewDataModel(layoutId)

    /**
     * Holds one row's cell texts; allCaps is false unless set.
     */
    data class RowData(val data: List<String>,
                       val isTitle: Boolean,
                       val allCaps: Boolean = false,
                       override val layoutId: Int = R.layout.chart_size_row_container): ChartViewDataModel(layoutId)
}
