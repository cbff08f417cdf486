/*
 * Builds a click tracking event for the small canvas's switch-to-full button and sends it through
 * offerUiEvent as TrackingData.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

internal suspend fun LiveShowViewModel.trackSmallCanvasClick(
    isSlideShowBackground: Boolean
) {
    val eventDetails = Event.getActionObject(
        "button",
        "switch_full"
    )
    // Slideshow backgrounds send no properties; otherwise the logged-in user's id is attached.
    val parameters = if (isSlideShowBackground) {
        null
    } else {
        eventPropertiesOf(
            "user_id" to sessionStore.loggedInUser().id
        )
    }
    offerUiEvent(
        TrackingData(
            "click",
            eventDetails,
            parameters
        )
    )
}
