/*
 * Bar renderer of the closet metrics charts: draws each bar with rounded top corners (bottom ones
 * for negative values) and a square base on the axis, in the set's colour, outlined where the set
 * has a border.
 */
package com.dravador.ui.fragments.closetmetrics

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class PMBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private val rect = RectF()
    private val path = Path()

    override fun drawDataSet(c: Canvas, set: IBarDataSet, barWidth: Float) {
        val borderWidth = Utils.convertDpToPixel(set.barBorderWidth)
        mBarBorderPaint.color = set.barBorderColor
        mBarBorderPaint.strokeWidth = borderWidth
        val transformer = mChart.getTransformer(set.axisDependency)
        for (j in 0 until set.entryCount) {
            val entry = set.getEntryForIndex(j)
            val y = entry.y * mAnimator.phaseY
            rect.set(entry.x - barWidth / 2f, maxOf(y, 0f), entry.x + barWidth / 2f, minOf(y, 0f))
            transformer.rectValueToPixel(rect)
            if (rect.right < mViewPortHandler.contentLeft() || rect.left > mViewPortHandler.contentRight()) {
                continue
            }
            mRenderPaint.shader = null
            mRenderPaint.color = set.getColor(j)
            roundedBar(rect, positive = entry.y >= 0f)
            c.drawPath(path, mRenderPaint)
            if (borderWidth > 0f) {
                c.drawPath(path, mBarBorderPaint)
            }
        }
    }

    /** The bar's outline: the corners away from the axis rounded by a third of its width at most. */
    private fun roundedBar(bar: RectF, positive: Boolean) {
        val radius = minOf(bar.width() / 3f, bar.height() / 2f, Utils.convertDpToPixel(MAX_RADIUS_DP))
        val radii = if (positive) {
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        } else {
            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        }
        path.reset()
        path.addRoundRect(bar, radii, Path.Direction.CW)
    }

    private companion object {
        const val MAX_RADIUS_DP = 4f
    }
}
