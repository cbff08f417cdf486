/*
 * A scroll listener for lists whose impressions are tracked: after each scroll it reports the
 * fully visible range when it has changed, and asks for the next page when the list is scrolled
 * forward and its last visible item is within a few items of the end.
 */
package com.dravador.tracking.impression

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ImpressionTrackingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val callback: ImpressionTrackingCallback,
) : RecyclerView.OnScrollListener() {

    private var lastReported: ImpressionTracking? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visible = ImpressionTracking(
            firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition(),
            lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition(),
        )
        if (visible != lastReported) {
            lastReported = visible
            callback.trackImpressionEvent(visible)
        }
        if (dx <= 0 && dy <= 0) {
            return
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible != RecyclerView.NO_POSITION &&
            lastVisible >= layoutManager.itemCount - 1 - VISIBLE_THRESHOLD
        ) {
            callback.bottomOfScroll()
        }
    }

    private companion object {
        /** How many items before the end the next page is asked for. */
        const val VISIBLE_THRESHOLD = 5
    }
}
