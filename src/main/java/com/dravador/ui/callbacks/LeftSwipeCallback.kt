/*
 * Lets a list row be dragged to the left by at most swipeLimit pixels, uncovering what lies at
 * its right end (a delete button), without ever swiping the row out of the list. Rows do not move
 * up or down.
 */
package com.dravador.ui.callbacks

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class LeftSwipeCallback(private val swipeLimit: Int) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    // The row never counts as swiped away, so this is not reached; nothing is removed by a swipe.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            c, recyclerView, viewHolder, dX.coerceAtLeast(-swipeLimit.toFloat()), dY, actionState, isCurrentlyActive
        )
    }
}
