/*
 * Decorates the size-chart list using each row's SizeChartSizeData, which it reads from the
 * adapter item's second element. getItemOffsets adds a bottom gap after the last row of a size
 * set. onDrawOver runs after the children are drawn and paints three things: a border drawable
 * over title rows, vertical dividers at the left edge of each cell past the first column, and a
 * horizontal line under the first cell of a set's end row. All lines share one Paint, which is set
 * up again on each draw pass.
 */
package com.dravador.size_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.R
import com.dravador.size_chart.SizeChartFragment.SizeChartViewDataModel.SizeChartSizeData
import com.dravador.utils.ViewUtils

class SizeChartItemDecoration(
    val context: Context
) : RecyclerView.ItemDecoration() {
    val paint = Paint()
    /**
     * Loaded once in init; the cast throws if the drawable resource cannot be resolved.
     */
    private val borderDrawable: Drawable

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val bottomMargin = ViewUtils.dipToPixels(context, 5f).toInt()

        val itemPosition = parent.getChildAdapterPosition(view)
        // Rows whose adapter item is null get no offset, and rows holding non-size data, such as
        // header data, keep the default offsets.
        val item = (parent.adapter as SizeChartListAdapter).getItem(itemPosition) as ArrayList<Any>?
        if (item == null) return
        val data = item[1]
        if (data is SizeChartSizeData) {
            val sizeChartSizeData = data
            //check if it is the first item of size chart
            if (sizeChartSizeData.index == 0 && sizeChartSizeData.lastSizeSetRow) {
                outRect.bottom = bottomMargin
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // The 1.5 dp width also serves as the stroke width for every line drawn in this pass.
        val lineThickness = ViewUtils.dipToPixels(context, 1.5f)
        val count = parent.childCount
        // Color and width are set on every pass, so any change made elsewhere to the public paint
        // is overwritten before drawing.
        paint.setColor(ContextCompat.getColor(context, R.color.borderColorLightGray))
        paint.setStrokeWidth(lineThickness)
        for (i in 0..<count) {
            val child: View = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            // Null items and items without size data are skipped, so header rows get no borders or
            // dividers.
            val item = (parent.adapter as SizeChartListAdapter).getItem(itemPosition) as ArrayList<Any>?
            if (item == null) continue
            val data = item[1]
            if (data is SizeChartSizeData) {
                val sizeChartSizeData = data
                drawTitleBorder(sizeChartSizeData, parent, child, canvas)
                drawColumnWiseDividers(sizeChartSizeData, child, canvas)
                drawEndLineDivider(sizeChartSizeData, parent, child, canvas)
            }
        }
        canvas.restore()
    }

    private fun drawEndLineDivider(
        item: SizeChartSizeData,
        parent: RecyclerView,
        child: View,
        c: Canvas
    ) {
        //check if it is the first item of size chart and SetIdEnd is true
        if (item.index == 0 && item.isSetIdEnd) {
            // The line sits on the child's bottom edge and spans roughly the parent's width,
            // closing off the end of the set.
            c.drawLine(
                parent.getX(), child.getY() + child.getHeight() * 1f,
                child.getX() + parent.getWidth() * 1f,
                child.getY() + child.getHeight() * 1f,
                paint
            )
        }
    }

    private fun drawColumnWiseDividers(
        item: SizeChartSizeData,
        child: View,
        c: Canvas
    ) {
        //drawing line after every column item
        if (item.index > 0) {
            // Drawn along the child's left x from its top to its bottom, this separates the cell
            // from the column before it; cells at index 0 get no such line.
            c.drawLine(
                child.getX() * 1f, child.getY() * 1f, child.getX() * 1f,
                child.getY() + child.getHeight() * 1f, paint
            )
        }
    }

    private fun drawTitleBorder(
        item: SizeChartSizeData,
        parent: RecyclerView,
        child: View,
        c: Canvas
    ) {
        //check if it is first set of size chart
        if (item.index == 0 && item.isTitle) {
            // Bounds run from the child's left to the parent's right edge, so the border covers
            // the rest of the row rather than just the cell.
            borderDrawable.setBounds(child.getLeft(), child.getTop(), parent.getRight(), child.getBottom())
            borderDrawable.draw(c)
        }
    }

    init {
        borderDrawable = ContextCompat.getDrawable(context, R.drawable.size_chart_border) as Drawable
    }
}
