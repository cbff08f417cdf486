/*
 * Asks for the next page of a list: calls loadMore when the list is scrolled forward and its last
 * visible item is within a few items of the end.
 */
package com.dravador.utils.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollListener(
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx <= 0 && dy <= 0) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val lastVisible = when (layoutManager) {
            // GridLayoutManager is a LinearLayoutManager.
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= layoutManager.itemCount - 1 - VISIBLE_THRESHOLD) {
            loadMore()
        }
    }

    private companion object {
        /** How many items before the end the next page is asked for. */
        const val VISIBLE_THRESHOLD = 5
    }
}
