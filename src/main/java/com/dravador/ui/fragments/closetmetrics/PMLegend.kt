package com.dravador.ui.fragments.closetmetrics

import android.graphics.Paint
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max

/** Custom legend to handle two items per line with the same width */
class PMLegend : Legend()
{
  /**
   * Measures the legend and fills calculatedLabelBreakPoints, calculatedLineSizes and
   * calculatedLabelSizes. It also sets mNeededWidth and mNeededHeight, including the x and y
   * offsets.
   */
  override fun calculateDimensions(labelpaint: Paint?, viewPortHandler: ViewPortHandler)
  {
    val defaultFormSize = Utils.convertDpToPixel(formSize)
    val stackSpace = Utils.convertDpToPixel(stackSpace)
    val formToTextSpace = Utils.convertDpToPixel(formToTextSpace)
    val xEntrySpace = Utils.convertDpToPixel(xEntrySpace)
    val yEntrySpace = Utils.convertDpToPixel(yEntrySpace)
    val wordWrapEnabled = isWordWrapEnabled
    val entries = entries
    val entryCount = entries.size

    // Widest even and odd labels
    var fixedMaxLabelSizeEven: FSize = FSize.getInstance(0f, 0f)
    // Entries at even indices form one column and odd indices the other. Each column keeps its
    // widest label size.
    var fixedMaxLabelSizeOdd: FSize = FSize.getInstance(0f, 0f)

    mTextWidthMax = getMaximumEntryWidth(labelpaint)
    mTextHeightMax = getMaximumEntryHeight(labelpaint)

    when (orientation) {
      LegendOrientation.HORIZONTAL -> {
        val labelLineHeight = Utils.getLineHeight(labelpaint)
        val labelLineSpacing: Float = Utils.getLineSpacing(labelpaint) + yEntrySpace
        val contentWidth: Float = viewPortHandler.contentWidth() * maxSizePercent

        //
        // MAIN ALGORITHM
        // To restrict two labels per line, every even entry gets the width of the
        // widest even label and every odd entry the width of the widest odd label
        //
        calculatedLabelBreakPoints.clear()
        calculatedLabelSizes.clear()
        calculatedLineSizes.clear()

        // Start calculating layout
        var maxNeededWidth: Float = 0f
        var currentLineWidth: Float = 0f
        var requiredWidth: Float = 0f
        var stackedStartIndex: Int = -1
        var lineCount: Int = 0

        var i: Int = 0
        while (i < entryCount) {
          val e = entries[i]
          val drawingForm: Boolean = e.form != LegendForm.NONE
          // A NaN form size on an entry means it falls back to the legend's default form size.
          val formSize: Float = if (e.formSize.isNaN()) defaultFormSize else Utils.convertDpToPixel(e.formSize)

          val label = e.label
          calculatedLabelBreakPoints.add(false)

          // grouped forms have null labels
          if (stackedStartIndex == -1) {
            // A new entry starts with no width
            requiredWidth = 0f
          }
          else {
            // A stacked entry continues after the previous form
            requiredWidth += stackSpace
          }
          // Calculate the maximum even label width
          if (label != null) {
            // Calculate the width from the calculated label size and add it to the total required size
            val labelSize: FSize = Utils.calcTextSize(labelpaint, label)
            // Only labelled entries count toward a column's widest label. Null-label entries leave
            // both column maxima unchanged.
            if (i % 2 == 0) {
              if (labelSize.width > fixedMaxLabelSizeEven.width) {
                fixedMaxLabelSizeEven = labelSize
              }
            }
            // Calculate the maximum odd label width
            else {
              if (labelSize.width > fixedMaxLabelSizeOdd.width) {
                fixedMaxLabelSizeOdd = labelSize
              }
            }

            if (drawingForm) {
              requiredWidth += formToTextSpace + formSize
            }
            requiredWidth += labelSize.width
          }
          else {
            calculatedLabelSizes.add(FSize.getInstance(0f, 0f))
            if (drawingForm) {
              requiredWidth += formSize
            }
            if (stackedStartIndex == -1) {
              stackedStartIndex = i
            }
          }

          // New line required here?
          if (label != null || i == entryCount - 1) {
            // The first entry on a line gets no leading gap.
            val requiredSpaceBetweenEntries: Float = if (currentLineWidth == 0f) 0f else xEntrySpace
            // With word wrap on and a non-empty line, entry 2 always starts a new line, so the
            // first line holds at most entries 0 and 1. Other entries wrap only when they don't
            // fit in contentWidth.
            if (!wordWrapEnabled || currentLineWidth == 0f ||
               (contentWidth - currentLineWidth >= requiredSpaceBetweenEntries + requiredWidth) && i != 2) {
              // If word wrapping is off or there is still space in this line - continue
              currentLineWidth += requiredSpaceBetweenEntries + requiredWidth
            }
            else {
              // Current Line width is full, so calculate where to break
              lineCount++
              maxNeededWidth = max(maxNeededWidth, currentLineWidth)
              // A stacked group breaks at its first stacked entry, so the whole group moves to the
              // new line together.
              calculatedLabelBreakPoints[if (stackedStartIndex > -1) stackedStartIndex else i] = true
              currentLineWidth = requiredWidth
            }

            // The last entry closes the final line, so lineCount also counts a line that never
            // wrapped.
            if (i == entryCount - 1) {
              lineCount++
              maxNeededWidth = max(maxNeededWidth, currentLineWidth)
            }
          }
          if (label != null) {
            // next entry is a normal label entry, reset stacked indicator
            stackedStartIndex = -1
          }

          i++
        }

        // Adjust the line sizes to the longest line
        for (j in 0 until lineCount) {
          // Last line has an odd word so use the width of the last line
          if (j == lineCount - 1 && entryCount % 2 != 0) {
            // With an odd entry count, the last line holds a single entry and keeps its own width
            // instead of the widest line's width.
            calculatedLineSizes.add(FSize.getInstance(currentLineWidth, labelLineHeight))
          }
          else {
            calculatedLineSizes.add(FSize.getInstance(maxNeededWidth, labelLineHeight))
          }
        }

        // Adjust the label sizes to their longest
        calculatedLabelSizes.clear()
        for (j in 0 until entryCount) {
          // Change even indexes to the max width of the words in the even column
          if (j % 2 == 0) {
            // Every even entry gets the same FSize instance, and likewise every odd entry.
            // Changing one of these sizes changes the whole column.
            calculatedLabelSizes.add(fixedMaxLabelSizeEven)
          }
          // For odds keep the max odd width
          else {
            calculatedLabelSizes.add(fixedMaxLabelSizeOdd)
          }
        }

        mNeededWidth = maxNeededWidth
        // Spacing goes only between lines. For example, 3 lines of height 16 with spacing 4 give
        // 3*16 + 2*4 = 56.
        mNeededHeight = labelLineHeight * calculatedLineSizes.size +
                        labelLineSpacing * (if (calculatedLineSizes.size == 0) 0 else (calculatedLineSizes.size - 1))
      }

      LegendOrientation.VERTICAL -> {
        // We're dealing with a vertical legend
        var maxWidth = 0f
        var width = 0f
        var height = 0f
        val labelLineHeight: Float = Utils.getLineHeight(labelpaint)
        var wasStacked = false

        for (i in 0 until entryCount) {
          val e = entries[i]
          val drawingForm: Boolean = e.form != LegendForm.NONE
          val formSize: Float = if (e.formSize.isNaN()) defaultFormSize else Utils.convertDpToPixel(e.formSize)
          val label = e.label
          if (!wasStacked) {
            width = 0f
          }

          if (drawingForm) {
            if (wasStacked) {
              width += stackSpace
            }
            width += formSize
          }

          if (label != null) {
            if (drawingForm && !wasStacked) {
              width += formToTextSpace
            }
            else if (wasStacked) {
              maxWidth = max(maxWidth, width)
              // A stacked group followed by a label takes its own row before the label is
              // measured.
              height += labelLineHeight + yEntrySpace
              wasStacked = false
              width = 0f
            }
            width += Utils.calcTextWidth(labelpaint, label)
            // No spacing is added after the last entry.
            if (i < entryCount - 1) {
              height += labelLineHeight + yEntrySpace
            }
          }
          else {
            wasStacked = true
            width += formSize
            if (i < entryCount - 1) {
              width += stackSpace
            }
          }
          maxWidth = max(maxWidth, width)
        }
        mNeededWidth = maxWidth
        mNeededHeight = height
      }

      else -> error("invalid orientation $orientation")
    }
    // The offsets are added once, after either orientation is measured.
    mNeededHeight += yOffset
    mNeededWidth += xOffset
  }
}
