package com.dravador.ui.fragments.closetmetrics

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class BrandXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        val line: List<String> = formattedLabel.trim(*charArrayOf()).split("\n")
        val labels = line.ifEmpty { listOf(formattedLabel) }
        if (labels.size > 1 && labels[1].isNotEmpty()) {
            Utils.drawXAxisValue(
                c,
                labels[0],
                x - (mAxisLabelPaint.textSize / 2),
                y,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
            Utils.drawXAxisValue(
                c,
                labels[1],
                x + (mAxisLabelPaint.textSize / 2),
                y,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        } else {
            Utils.drawXAxisValue(c, labels[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
        }
    }

    override fun computeSize() {
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface())
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize())
        var maxLabelWidth = Utils.calcTextSize(mAxisLabelPaint, "");
        for (i in 0 until mAxis.mEntries.size) {
            var formattedLabel = mAxis.getFormattedLabel(i);
            val labels = formattedLabel.trim(*charArrayOf()).split("\n")
            labels.forEach {
                val labelSize = Utils.calcTextSize(mAxisLabelPaint, it);
                if (maxLabelWidth.width < labelSize.width) maxLabelWidth = labelSize;
            }
        }
        val width: Float = maxLabelWidth.width
        val height: Float = maxLabelWidth.height
        val labelRotatedSize: FSize =
            Utils.getSizeOfRotatedRectangleByDegrees(width, height, mXAxis.getLabelRotationAngle())
        mXAxis.mLabelWidth = width.roundToInt()
        mXAxis.mLabelHeight = height.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = labelRotatedSize.height.roundToInt()
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(maxLabelWidth)
    }


}
