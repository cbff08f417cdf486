/*
 * Builds the per-type renderers for a combined chart, using PMBarChartRenderer for bar data while
 * the bubble, line, candle and scatter types keep the library's stock renderers. The base
 * CombinedChartRenderer draws through mRenderers, so this override decides both which renderers
 * exist and the order they run in.
 */
package com.dravador.ui.fragments

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dravador.ui.fragments.closetmetrics.PMBarChartRenderer

class PMCombinedChartRenderer(chart: CombinedChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    CombinedChartRenderer(chart, animator, viewPortHandler){

    override fun createRenderers() {
        // Emptied first so that calling this again never adds a second set of renderers beside the
        // previous ones.
        mRenderers.clear()

        // The chart is read through a reference that may yield null; if it does, the list stays
        // empty and nothing is drawn.
        val chart = mChart.get() as CombinedChart? ?: return
        val orders = chart.drawOrder
        // Renderers are appended in drawOrder sequence, so a later type is drawn over an earlier
        // one; a type whose data is null gets no renderer.
        for (order in orders) {
            when (order) {
                // Bars use the custom renderer, the other types the library defaults
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(
                    PMBarChartRenderer(chart, mAnimator, mViewPortHandler)
                )
                CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(
                    BubbleChartRenderer(chart, mAnimator, mViewPortHandler)
                )
                CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(
                    LineChartRenderer(chart, mAnimator, mViewPortHandler)
                )
                CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(
                    CandleStickChartRenderer(chart, mAnimator, mViewPortHandler)
                )
                CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(
                    ScatterChartRenderer(chart, mAnimator, mViewPortHandler)
                )
            }
        }
    }
}
