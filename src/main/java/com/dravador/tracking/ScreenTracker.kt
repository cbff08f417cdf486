/*
 * Tracks the events of one screen: the screen's data is set once, its properties may change
 * later, and every action is sent as happening on that screen with its properties.
 */
package com.dravador.tracking

import com.dravador.models.tracking.EventProperty
import com.dravador.tracking.model.ActionData
import com.dravador.tracking.model.ScreenTrackingData

interface ScreenTracker : ScreenTrackingDataProvider {
    fun setScreenData(screenTrackingData: ScreenTrackingData)

    /** Adds the properties to the screen's, replacing those under the same key. */
    fun updateProperties(properties: List<EventProperty>)

    fun trackAction(actionData: ActionData)
}
