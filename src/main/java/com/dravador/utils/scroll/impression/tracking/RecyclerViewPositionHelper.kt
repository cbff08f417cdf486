/*
 * Finds the first and last visible adapter positions of a RecyclerView, whatever its layout
 * manager, from the children that are laid out and how much of each lies inside the list's bounds
 * (between its paddings, along the scroll direction).
 */
package com.dravador.utils.scroll.impression.tracking

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPositionHelper(private val recyclerView: RecyclerView) {

    fun findFirstCompletelyVisibleItemPosition(): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val child = findVisibleChild(layoutManager, 0, layoutManager.childCount, completelyVisible = true)
        return child?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
    }

    fun findLastVisibleItemPosition(): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val child = findVisibleChild(layoutManager, layoutManager.childCount - 1, -1, completelyVisible = false)
        return child?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
    }

    /** The first child from fromIndex towards toIndex (exclusive) that is visible as asked. */
    private fun findVisibleChild(
        layoutManager: RecyclerView.LayoutManager,
        fromIndex: Int,
        toIndex: Int,
        completelyVisible: Boolean
    ): View? {
        val helper = if (layoutManager.canScrollVertically()) {
            OrientationHelper.createVerticalHelper(layoutManager)
        } else {
            OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val start = helper.startAfterPadding
        val end = helper.endAfterPadding
        val step = if (toIndex > fromIndex) 1 else -1
        var i = fromIndex
        while (i != toIndex) {
            val child = layoutManager.getChildAt(i)
            if (child != null) {
                val childStart = helper.getDecoratedStart(child)
                val childEnd = helper.getDecoratedEnd(child)
                val visible = if (completelyVisible) {
                    childStart >= start && childEnd <= end
                } else {
                    childStart < end && childEnd > start
                }
                if (visible) {
                    return child
                }
            }
            i += step
        }
        return null
    }
}
