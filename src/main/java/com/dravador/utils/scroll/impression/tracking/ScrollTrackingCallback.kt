/*
 * Receives the scroll events of a ScrollImpressionTracker: the event name (scroll_init,
 * scroll_right_end, scroll_left_end) and the first and last visible positions.
 */
package com.dravador.utils.scroll.impression.tracking

interface ScrollTrackingCallback {
    fun trackScrollEvent(actionType: String, firstChildPos: Int, lastChildPos: Int)
}
