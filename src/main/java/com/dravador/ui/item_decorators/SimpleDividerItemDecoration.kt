/*
 * Draws a horizontal divider drawable under each attached child of a RecyclerView. The dividers
 * are inset by the list's own padding plus optional left and right dp insets, which are converted
 * to pixels once at construction. Passing decorateLastItem false leaves the last attached child
 * without a divider. Drawing happens in onDrawOver and no item offsets are set, so the dividers
 * overlay content and take no layout space.
 */
package com.dravador.ui.item_decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R

class SimpleDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    leftDp: Float = 0f,
    rightDp: Float = 0f,
    decorateLastItem: Boolean = true,
) : RecyclerView.ItemDecoration() {
    private val removeLastItem: Int
    private val dividerDrawable: Drawable?
    private val leftPadding: Int
    private val rightPadding: Int

    init {
        // Example: 16 dp at a display density of 2.0 gives 32 px, and toInt drops any fraction of
        // a pixel.
        leftPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, leftDp, context.resources.displayMetrics
        ).toInt()
        rightPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, rightDp, context.resources.displayMetrics
        ).toInt()
        // This value is subtracted from the child count, so 1 skips the final child in layout
        // order, which is the last attached view and not necessarily the last adapter item.
        this.removeLastItem = if (decorateLastItem) 0 else 1
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val dividerLeft = parent.paddingLeft + leftPadding
        // The right edge is measured in from the list's full width, mirroring the left inset.
        val dividerRight = parent.width - (parent.paddingRight + rightPadding)
        val childCount = parent.childCount - removeLastItem
        // With no children, or one child when the last is skipped, the count is zero or less and
        // nothing is drawn.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val dividerTop = child.bottom + layoutParams.bottomMargin
                // If the drawable resource resolved to null, no divider is drawn.
                dividerDrawable?.let { divider ->
                    val dividerBottom = dividerTop + divider.intrinsicHeight
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    divider.draw(c)
                }
            }
        }
    }
}
