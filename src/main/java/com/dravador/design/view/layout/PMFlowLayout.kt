/*
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit (or asks for one with layout_newLine), up to maxLines rows; children past the last row are
 * not shown. android:gravity places each row's children at the start, centre or end.
 * Used for chips and tags: sizes, colours, themes, price lines.
 */
package com.dravador.design.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dravador.design.R

/**
 * Measuring gives every visible child a row and records each row's width and height. Layout then
 * walks the children in order, placing them along each row from an x offset set by gravity, and
 * stacks rows by the recorded heights. onLayout reads rowOfChild, rowWidths and rowHeights as
 * onMeasure last left them, so it relies on a measure pass first. Children are measured against
 * the full width, not the space left in their row.
 */
open class PMFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Zero or a negative value, including an XML value of 0, means no row limit; any change asks
     * for a new measure and layout.
     */
    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            field = if (value <= 0) Int.MAX_VALUE else value
            requestLayout()
        }

    var gravity: Int = Gravity.START or Gravity.TOP
        set(value) {
            field = value
            requestLayout()
        }

    /** For each child, its row, or -1 when it does not fit within maxLines. */
    private var rowOfChild = IntArray(0)
    /**
     * Width and height of each kept row in row order, with margins included and padding left out.
     */
    private val rowWidths = ArrayList<Int>()
    private val rowHeights = ArrayList<Int>()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PMFlowLayout, defStyleAttr, 0)
            try {
                maxLines = a.getInt(R.styleable.PMFlowLayout_maxLines, Int.MAX_VALUE)
                gravity = a.getInt(R.styleable.PMFlowLayout_android_gravity, gravity)
            } finally {
                a.recycle()
            }
        }
    }

    fun setSingleLine() {
        maxLines = 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, rows break only on layout_newLine.
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        rowOfChild = IntArray(childCount) { -1 }
        rowWidths.clear()
        rowHeights.clear()
        var rowWidth = 0
        var rowHeight = 0
        var row = 0
        var full = false

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Once full, later children are skipped unmeasured and keep row -1.
            if (child.visibility == View.GONE || full) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // rowWidth > 0 keeps any row from being empty: a child that is wider than the space,
            // or that has layout_newLine, stays on the row when it comes first.
            val breakLine = rowWidth > 0 && (lp.newLine || rowWidth + childWidth > available)
            if (breakLine) {
                rowWidths.add(rowWidth)
                rowHeights.add(rowHeight)
                row++
                rowWidth = 0
                rowHeight = 0
                // The child that would open row maxLines is dropped too. E.g. with maxLines 2,
                // space 100 and widths 60, 60, 60, the rows hold one child each and the third is
                // cut, leaving rowWidths [60, 60].
                if (row >= maxLines) {
                    full = true
                    continue
                }
            }
            rowOfChild[i] = row
            rowWidth += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        // When full, the last kept row was already stored at the break. With no visible child, no
        // row is stored and the height is padding only.
        if (!full && (rowWidth > 0 || rowHeight > 0)) {
            rowWidths.add(rowWidth)
            rowHeights.add(rowHeight)
        }

        // resolveSize caps the wanted size by an AT_MOST spec and yields the spec's size when it
        // is EXACTLY.
        val contentWidth = (rowWidths.maxOrNull() ?: 0) + paddingLeft + paddingRight
        val contentHeight = rowHeights.sum() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(contentWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(contentHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerWidth = r - l - paddingLeft - paddingRight
        // START and END become LEFT and RIGHT by layoutDirection. Vertical gravity plays no part,
        // since each child's top is its row's top plus its top margin.
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        var rowTop = paddingTop
        var currentRow = -1
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child beyond the array from the last measure is treated as past maxLines.
            val row = rowOfChild.getOrElse(i) { -1 }
            if (child.visibility == View.GONE) continue
            if (row < 0) {
                // Past maxLines: kept out of sight.
                child.layout(0, 0, 0, 0)
                continue
            }
            if (row != currentRow) {
                if (currentRow >= 0) rowTop += rowHeights[currentRow]
                currentRow = row
                // E.g. with inner width 300, row width 200 and centre gravity, free is 100, so the
                // row starts 50 px right of the left padding.
                val free = innerWidth - rowWidths[row]
                x = paddingLeft + when (horizontal) {
                    Gravity.CENTER_HORIZONTAL -> free / 2
                    Gravity.RIGHT -> free
                    else -> 0
                }
            }
            val lp = child.layoutParams as LayoutParams
            val left = x + lp.leftMargin
            val top = rowTop + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams = when (p) {
        is MarginLayoutParams -> LayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> LayoutParams(p)
    }

    /**
     * Accepting only this class makes ViewGroup convert other params through generateLayoutParams.
     * That is what lets onMeasure and onLayout cast to LayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    open class LayoutParams : MarginLayoutParams {
        /** Starts a new row with this child. */
        var newLine = false

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        /**
         * The superclass reads the margins; only layout_newLine is read here.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            if (attrs != null) {
                val a = context.obtainStyledAttributes(attrs, R.styleable.PMFlowLayout_LayoutParams)
                try {
                    newLine = a.getBoolean(R.styleable.PMFlowLayout_LayoutParams_layout_newLine, false)
                } finally {
                    a.recycle()
                }
            }
        }
    }
}
