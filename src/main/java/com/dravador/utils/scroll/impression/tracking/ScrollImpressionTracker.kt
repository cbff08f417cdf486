/*
 * Reports which range of list positions the user ends on after a horizontal scroll, or reports it
 * once on demand. onScrolled records the direction of each scroll delta in scrollType. When
 * scrolling becomes idle, the first completely visible position and the last mostly visible
 * position go to trackEvent. trackEvent turns the direction into an event name for the callback,
 * and then scrollType is reset. postScrollInitEvent follows the same path synchronously with INIT.
 */
package com.dravador.utils.scroll.impression.tracking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Direction only arrives through the listener callbacks, while positions are read from the
 * constructor's recyclerView, so it should be added as a scroll listener on that same view.
 */
class ScrollImpressionTracker(
    private val recyclerView: RecyclerView,
    private val callback: ScrollTrackingCallback,
): RecyclerView.OnScrollListener() {

    enum class ScrollType {
        //No scroll
        NONE,

        //Set by postScrollInitEvent
        INIT,

        UP,

        DOWN,

        RIGHT,

        LEFT,
    }

    private val positionHelper: RecyclerViewPositionHelper = RecyclerViewPositionHelper(recyclerView)
    /**
     * Holds the direction of the latest onScrolled delta until an idle state or
     * postScrollInitEvent resets it to NONE.
     */
    private var scrollType: ScrollType = ScrollType.NONE

    // assumed the view is completely visible if has visibility percentage as > 50
    private val viewVisibilityPercentage = 50

    fun postScrollInitEvent() {
        // INIT is set only for the synchronous trackEvent call and then cleared, so a later idle
        // state with no movement reports nothing.
        scrollType = ScrollType.INIT
        trackEvent(positionHelper.findFirstCompletelyVisibleItemPosition(), getLastVisibleItem(viewVisibilityPercentage))
        scrollType = ScrollType.NONE
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackEvent(positionHelper.findFirstCompletelyVisibleItemPosition(), getLastVisibleItem(viewVisibilityPercentage))
            // Resetting after the report stops an idle transition with no movement in between from
            // repeating the previous event.
            scrollType = ScrollType.NONE
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = requireNotNull(recyclerView.layoutManager)
        // Each call overwrites the value, so the last delta decides the direction; for example
        // dx=+12 then dx=-3 leaves LEFT, and a final zero delta leaves NONE.
        scrollType = if (layoutManager.canScrollHorizontally()) {
            if (dx > 0) {
                ScrollType.RIGHT
            } else if (dx < 0) {
                ScrollType.LEFT
            } else {
                ScrollType.NONE
            }
        } else {
            if (dy > 0) {
                ScrollType.UP
            } else if (dy < 0) {
                ScrollType.DOWN
            } else {
                ScrollType.NONE
            }
        }
    }

    /**
     * Starts from the last partly visible position and steps back one when that view shows 50% or
     * less of its measured width. For example, a 400px item with 180px on screen gives 45%, so the
     * previous position is returned. When no view exists for the position, the position is
     * returned unchanged.
     */
    private fun getLastVisibleItem(viewVisibilityPercentage: Int): Int {
        var lastVisibleItem = positionHelper.findLastVisibleItemPosition()
        val lastVisibleView = requireNotNull(recyclerView.layoutManager).findViewByPosition(lastVisibleItem)
        lastVisibleView?.apply {
            val localVisibleRect = Rect()
            lastVisibleView.getLocalVisibleRect(localVisibleRect)
            // The 1.0F factors force float division so that fractions of a pixel ratio are kept.
            val visibility: Float = 1.0F * localVisibleRect.width() / (1.0F * measuredWidth) * 100
            // Written as a negated greater-than, so an item exactly 50% visible also counts as not
            // visible.
            if (!(visibility > 50.0)) {
                lastVisibleItem--
            }
        }
        return lastVisibleItem
    }

    private fun trackEvent(
        firstChildPos: Int,
        lastChildPos: Int) {
        // Only INIT and the horizontal directions reach the callback; vertical movement and NONE
        // produce no event.
        when (scrollType) {
            ScrollType.INIT -> {
                callback.trackScrollEvent("scroll_init",
                    firstChildPos,
                    lastChildPos)
            }
            ScrollType.RIGHT -> {
                callback.trackScrollEvent("scroll_right_end",
                    firstChildPos,
                    lastChildPos)
            }
            ScrollType.LEFT -> {
                callback.trackScrollEvent("scroll_left_end",
                    firstChildPos,
                    lastChildPos)
            }
            ScrollType.UP,
            ScrollType.DOWN,
            ScrollType.NONE,
            -> {
            }
        }
    }
}
