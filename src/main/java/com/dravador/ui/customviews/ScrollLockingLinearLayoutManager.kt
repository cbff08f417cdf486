/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime. While it is
 * locked it reports no vertical scroll; otherwise it defers to the base class.
 */
package com.dravador.ui.customviews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLockingLinearLayoutManager (context: Context): LinearLayoutManager(context){

    private var canScrollVertically = true

    override fun canScrollVertically(): Boolean {
        return canScrollVertically && super.canScrollVertically()
    }

    fun setCanScrollVertically(canScroll: Boolean){
        this.canScrollVertically = canScroll
    }
}
