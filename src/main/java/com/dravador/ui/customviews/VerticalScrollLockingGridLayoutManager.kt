/*
 * A two-column, vertical, non-reversed GridLayoutManager whose vertical scrolling can be locked at
 * runtime. canScrollVertically returns true only while it is unlocked and the base class also
 * allows it.
 */
package com.dravador.ui.customviews

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class VerticalScrollLockingGridLayoutManager (context: Context): GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false){

    private var canScrollVertically = true

    override fun canScrollVertically(): Boolean {
        return canScrollVertically && super.canScrollVertically()
    }

    fun setCanScrollVertically(canScroll: Boolean){
        this.canScrollVertically = canScroll
    }
}
