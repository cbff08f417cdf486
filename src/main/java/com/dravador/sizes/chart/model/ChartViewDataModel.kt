/*
 * Models the items of a size chart list as a sealed set of header and row variants, each carrying
 * a layout resource that defaults to its own layout.
 */
package com.dravador.sizes.chart.model

import androidx.annotation.LayoutRes
import com.dravador.app.R

/**
 * The layoutId is open so each variant can override it with its own defaulted constructor property
 * and pass that same value to this base constructor.
 */
sealed class ChartViewDataModel constructor(@LayoutRes open val layoutId: Int) {
    data class HeaderData(val header: String, @LayoutRes override val layoutId: Int = R.layout.chart_header_view) :
        ChartViewDataModel(layoutId)

    data class RowData(
        val data: List<String>,
        val isTitle: Boolean,
        val allCaps: Boolean = false,
        @LayoutRes override val layoutId: Int = R.layout.chart_size_row_container
    ) :
        ChartViewDataModel(layoutId)
}
