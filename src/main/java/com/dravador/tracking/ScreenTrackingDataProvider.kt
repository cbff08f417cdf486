/*
 * Hands a page's screen tracking data to its fragment, which sends the screen's view event with it
 * when the page shows (see BaseFragment).
 */
package com.dravador.tracking

import com.dravador.tracking.model.ScreenTrackingData

interface ScreenTrackingDataProvider {
    fun getScreenTrackingData(): ScreenTrackingData?
}
