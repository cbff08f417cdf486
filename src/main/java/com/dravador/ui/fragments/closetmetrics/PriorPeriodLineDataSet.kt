package com.dravador.ui.fragments.closetmetrics

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * This class is used for displaying prior period graph data.
 */
class PriorPeriodLineDataSet(values: List<Entry>, label: String) : LineDataSet(values, label) {

    /**
     * Styled once here as a plain straight line of width 2 on the left axis, with no value text or
     * point circles.
     */
    init {
        setDrawValues(false)
        setDrawCircles(false)
        mode = Mode.LINEAR
        lineWidth = 2f
        axisDependency = YAxis.AxisDependency.LEFT
    }
}
