/*
 * Draws the value and entry-label text of an MPAndroidChart pie chart, replacing each value with a
 * two-decimal percentage from calculatePercentages, which forces the percentages of a data set to
 * add up to 100. drawValues walks the entries of each data set that draws values or entry labels,
 * in order, while xIndex counts entries across all data sets into the chart's angle arrays.
 * prevAngle remembers the last outside label's angle, so a slice whose drawn angle is within 25
 * degrees of the previous slice's gets its label placed 25 degrees further on. Outside labels get
 * a two-segment leader line, inside labels are centred on the label radius, and the canvas is
 * saved before the loop and restored after it.
 */
package com.dravador.ui.fragments.closetmetrics

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Align
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet.ValuePosition
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Pie chart renderer that draws the values as rounded percentages and moves the labels
 * of neighbouring slices apart when their angles are close to each other.
 */
class PMPieChartRenderer(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) :
    PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Holds the same Paint object as mLabelPaint, taken at construction, so the alignment set
     * below changes that shared paint.
     */
    private var mEntryLabelsPaint: Paint = mLabelPaint
    /**
     * Based on PieChartRenderer.drawValues, using the percentages from calculatePercentages
     * and shifting labels of slices whose angle is close to the previous one.
     */
    override fun drawValues(c: Canvas) {
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        var rotationAngle = mChart.rotationAngle
        val drawAngles = mChart.drawAngles
        val absoluteAngles = mChart.absoluteAngles
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // Half the ring thickness: radius 200 with holeRadius 50 gives (200 - 100) / 2 = 50.
        val roundedRadius = (radius - radius * mChart.holeRadius / 100) / 2
        // Label inset used when no hole is drawn, 36% of the radius, e.g. 72 for radius 200.
        val roundedCircleRadius = radius / 10f * 3.6f
        var yLineOffset: Float = roundedCircleRadius
        var holeRadiusPercent = mChart.holeRadius / 100f
        if (mChart.isDrawHoleEnabled) {
            // With a hole the labels sit midway in the ring: radius 200 and a 50% hole give an
            // inset of 50, so labelRadius is 150.
            yLineOffset = (radius - radius * holeRadiusPercent) / 2
            if (!mChart.isDrawSlicesUnderHoleEnabled && mChart.isDrawRoundedSlicesEnabled) {
                // Converts the arc length roundedRadius into degrees: 360 * 50 / (2π * 200) ≈ 14.3
                // degrees added to the rotation.
                val offset = (360 * roundedRadius / (2 * radius * Math.PI))
                rotationAngle += offset.toFloat()
            }
        }
        val labelRadius = radius - yLineOffset
        val data = mChart.data
        val dataSets = data.dataSets
        val yValueSum = data.yValueSum
        val drawEntryLabels = mChart.isDrawEntryLabelsEnabled
        c.save()
        val offset = Utils.convertDpToPixel(5f)
        // Runs across all data sets and indexes absoluteAngles and drawAngles, while j restarts at
        // 0 for each data set.
        var xIndex = 0
        for (i in dataSets.indices) {
            val dataSet = dataSets[i]
            val drawValues = dataSet.isDrawValuesEnabled
            if (!drawValues && !drawEntryLabels) continue

            val xValuePosition = dataSet.xValuePosition
            val yValuePosition = dataSet.yValuePosition
            applyValueTextStyle(dataSet)
            // Height of one text line plus 4 dp, used to stack the entry label under the value or
            // to centre a single line.
            val lineHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f)
            val formatter = dataSet.valueFormatter
            val entryCount = dataSet.entryCount
            mValueLinePaint.color = dataSet.valueLineColor
            mValueLinePaint.strokeWidth = Utils.convertDpToPixel(dataSet.valueLineWidth)
            val sliceSpace = getSliceSpace(dataSet)
            val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
            // Percentages are computed once per data set against the chart-wide yValueSum, and
            // pieLabels[j] matches entry j.
            val pieLabels = calculatePercentages(dataSet, yValueSum)
            var prevAngle = 0f
            var originalAngle = 0f
            var j = 0
            while (j < entryCount) {
                val entry = dataSet.getEntryForIndex(j)
                // Start angle of the slice: the end angle of the previous slice, scaled by the X
                // animation phase, or 0 for the very first slice.
                var angle = if (xIndex == 0) 0f else absoluteAngles[xIndex - 1] * phaseX
                var isChangePosition = false
                var diff = 0f
                if (j != 0) {
                    // When the raw difference exceeds 180 degrees it is measured the other way
                    // round the circle by adding 360.
                    diff = drawAngles[j] - drawAngles[j - 1]
                    if (abs(diff) > 180f) {
                        if (drawAngles[j] < drawAngles[j - 1]) {
                            diff = drawAngles[j] + 360 - drawAngles[j - 1]
                        } else {
                            diff = drawAngles[j - 1] + 360 - drawAngles[j]
                        }
                    } else diff = abs(diff)
                    // Example: drawn angles of 20 and 30 give a difference of 10, below 25, so
                    // this label is moved.
                    if (diff < 25f) isChangePosition = true
                }
                // a label too close to the previous one is placed 25 degrees after the previous label
                if (isChangePosition) {
                    originalAngle = angle
                    // originalAngle keeps the slice's start angle. Example: a previous label at
                    // 100 and a 10-degree slice give 125 + 5 = 130 after the half-sweep below,
                    // ignoring slice space.
                    angle = prevAngle + 25f
                }
                // Adds half the slice sweep, less half the slice gap; sliceSpace / (labelRadius *
                // FDEG2RAD) turns the gap from pixels into degrees.
                angle += (drawAngles[xIndex] - sliceSpace / (labelRadius * Utils.FDEG2RAD) / 2f) / 2f
                // Final screen angle: chart rotation plus the label angle scaled by the Y
                // animation phase.
                val transformedAngle = rotationAngle + angle * phaseY
                val valueText = formatter.getPieLabel(
                    pieLabels[j],
                    entry
                )
                val entryLabel = entry.label
                val sliceXBase = cos(transformedAngle * Utils.FDEG2RAD)
                val sliceYBase = sin(transformedAngle * Utils.FDEG2RAD)
                val drawXOutside =
                    drawEntryLabels && xValuePosition == ValuePosition.OUTSIDE_SLICE
                val drawYOutside = drawValues && yValuePosition == ValuePosition.OUTSIDE_SLICE
                val drawXInside = drawEntryLabels && xValuePosition == ValuePosition.INSIDE_SLICE
                val drawYInside = drawValues && yValuePosition == ValuePosition.INSIDE_SLICE
                if (drawXOutside || drawYOutside) {
                    // Only labels drawn outside update prevAngle; entries with inside-only labels
                    // leave it at the last outside angle, or 0.
                    prevAngle = angle
                    val valueLineLength1 = dataSet.valueLinePart1Length
                    val valueLineLength2 = dataSet.valueLinePart2Length
                    val valueLinePart1OffsetPercentage: Float
                    val line1Radius: Float
                    if (mChart.isDrawHoleEnabled) {
                        valueLinePart1OffsetPercentage =
                            dataSet.valueLinePart1OffsetPercentage / 100f
                        // Starts the leader line part way across the ring: radius 200, a 50% hole
                        // and an offset of 75 give 100 * 0.75 + 100 = 175.
                        line1Radius =
                            (radius - radius * holeRadiusPercent) * valueLinePart1OffsetPercentage + radius * holeRadiusPercent
                    } else {
                        valueLinePart1OffsetPercentage =
                            dataSet.valueLinePart1OffsetPercentage / 100f
                        line1Radius = radius * valueLinePart1OffsetPercentage
                    }
                    // With variable length the horizontal segment scales with |sin| of the angle,
                    // so it is 0 at the far right and full length straight down.
                    val polyline2Width =
                        if (dataSet.isValueLineVariableLength) valueLineLength2 * labelRadius * abs(
                            sin(transformedAngle * Utils.FDEG2RAD)
                        ) else labelRadius * valueLineLength2
                    var pt2x = line1Radius * sliceXBase + center.x
                    var pt2y = line1Radius * sliceYBase + center.y
                    // A moved label keeps its line anchored at originalAngle, the slice start
                    // angle before the half-sweep was added.
                    if (isChangePosition) {
                        // the line still starts at the slice's own angle
                        val angleChangePosition =
                            (originalAngle * phaseY + rotationAngle) * Utils.FDEG2RAD
                        pt2x = cos(angleChangePosition) * line1Radius + center.x
                        pt2y = line1Radius * sin(angleChangePosition) + center.y
                    }
                    // Elbow point, beyond labelRadius by the fraction valueLinePart1Length.
                    val line2Radius = (1 + valueLineLength1) * labelRadius
                    val pt3x = line2Radius * sliceXBase + center.x
                    val pt3y = line2Radius * sliceYBase + center.y
                    val line3x: Float
                    val labelPtx: Float
                    // Labels on the left half (90 to 270 degrees) run leftwards and are
                    // right-aligned; all others run rightwards and are left-aligned.
                    if (transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) {
                        line3x = pt3x - polyline2Width
                        mValuePaint.textAlign = Align.RIGHT
                        if (drawXOutside) mEntryLabelsPaint.textAlign = Align.RIGHT
                        // Leaves a 5 dp gap between the end of the line and the text.
                        labelPtx = line3x - offset
                    } else {
                        line3x = pt3x + polyline2Width
                        mValuePaint.textAlign = Align.LEFT
                        if (drawXOutside) mEntryLabelsPaint.textAlign = Align.LEFT
                        labelPtx = line3x + offset
                    }
                    if (dataSet.valueLineColor != ColorTemplate.COLOR_NONE) {
                        if (dataSet.isUsingSliceColorAsValueLineColor) mValueLinePaint.color =
                            dataSet.getColor(j)
                        // The elbow and the horizontal segment are drawn 5 px below pt3y, while
                        // the text stays at pt3y.
                        val lineY = pt3y + 5f
                        c.drawLine(pt2x, pt2y, pt3x, lineY, mValueLinePaint)
                        c.drawLine(pt3x, lineY, line3x, lineY, mValueLinePaint)
                    }
                    // With both texts, the value sits at the elbow height and the label one
                    // lineHeight below; a single text is lowered by half a lineHeight.
                    if (drawXOutside && drawYOutside) {
                        drawValue(c, valueText, labelPtx, pt3y, dataSet.getValueTextColor(j))
                        // data.entryCount counts entries across every data set, so j is always
                        // compared with the chart-wide total.
                        if (j < data.entryCount && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, labelPtx, pt3y + lineHeight)
                        }
                    } else if (drawXOutside) {
                        if (j < data.entryCount && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, labelPtx, pt3y + lineHeight / 2)
                        }
                    } else if (drawYOutside) {
                        drawValue(c, valueText, labelPtx, pt3y + lineHeight / 2, dataSet.getValueTextColor(j))
                    }
                }
                if (drawXInside || drawYInside) {
                    // Inside texts are centred at the label radius along the slice's mid-angle.
                    val pt2x = labelRadius * sliceXBase + center.x
                    val pt2y = labelRadius * sliceYBase + center.y
                    mValuePaint.textAlign = Align.CENTER
                    if (drawXInside && drawYInside) {
                        drawValue(c, valueText, pt2x, pt2y, dataSet.getValueTextColor(j))
                        if (j < data.entryCount && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, pt2x, pt2y + lineHeight)
                        }
                    } else if (drawXInside) {
                        if (j < data.entryCount && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, pt2x, pt2y + lineHeight / 2)
                        }
                    } else if (drawYInside) {
                        drawValue(c, valueText, pt2x, pt2y + lineHeight / 2, dataSet.getValueTextColor(j))
                    }
                }
                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val icon = entry.icon
                    // iconsOffset.y pushes the icon outward along the radius, and iconsOffset.x is
                    // added to the vertical coordinate.
                    val pt2x = (labelRadius + iconsOffset.y) * sliceXBase + center.x
                    val pt2y = (labelRadius + iconsOffset.y) * sliceYBase + center.y + iconsOffset.x
                    Utils.drawImage(
                        c,
                        icon,
                        pt2x.toInt(),
                        pt2y.toInt(),
                        icon.intrinsicWidth,
                        icon.intrinsicHeight
                    )
                }
                ++xIndex
                ++j
            }
            // Returns the pooled point from MPPointF.getInstance above, once for each data set
            // processed.
            MPPointF.recycleInstance(iconsOffset)
        }
        MPPointF.recycleInstance(center)
        c.restore()
    }

    /**
     * Turns each entry's share of yValueSum into a percentage with two decimals, raises any share
     * that rounds to zero to 0.01, then nudges entries by 0.01 each so the total reaches 100.
     */
    private fun calculatePercentages(
        dataSet: IPieDataSet,
        yValueSum: Float
    ): List<Float> {
        val entryCount = dataSet.entryCount
        val entryPercentages: MutableList<Float> = ArrayList(entryCount)
        var sum = 0f
        for (j in 0 until entryCount) {
            val value = dataSet.getEntryForIndex(j).value
            var percentage = value / yValueSum
            percentage =
                100f * (100f * percentage) // convert it to 2 decimal places percentage value
            // Example: 1 out of 3 gives 0.3333, times 10000 is 3333.33, rint gives 3333, and
            // dividing by 100 gives 33.33.
            percentage = Math.rint(percentage.toDouble()).toFloat() / 100f // Rounding may turn a small share into zero, so it is shown as 0.01 instead.
            if (percentage == 0f) {
                percentage = 0.01f
            }
            sum += percentage
            entryPercentages.add(percentage)
        }
        // Example: three equal entries sum to 99.99, so diff is -0.01 and the first entry becomes
        // 33.34.
        var diff = Math.rint(((sum - 100f) * 100).toDouble())
            .toFloat() / 100f // Spread the difference from 100 over the entries, 0.01 at a time.
        // Entries are adjusted from index 0 onward, each by at most 0.01, and the loop ends once
        // diff reaches 0 or the entries run out.
        for (j in 0 until entryCount) {
            if (diff == 0f) break
            if (diff > 0f) {
                entryPercentages[j] = entryPercentages[j] - .01f
                diff -= .01f
            } else {
                entryPercentages[j] = entryPercentages[j] + .01f
                diff += .01f
            }
        }
        // The list has one percentage per entry, in entry order, for drawValues to index by j.
        return entryPercentages
    }

}
