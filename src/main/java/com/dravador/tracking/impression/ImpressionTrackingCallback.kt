/*
 * What a list screen does with ImpressionTrackingScrollListener's reports: record the items now
 * fully visible, and load the next page when the end of the list comes near.
 */
package com.dravador.tracking.impression

interface ImpressionTrackingCallback {
    fun trackImpressionEvent(impression: ImpressionTracking)

    fun bottomOfScroll()
}
