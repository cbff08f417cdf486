package com.dravador.utils.tracking

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager

fun TrackingData.track(
    trackingManager: EventTrackingManager,
    eventScreenInfo: Event.EventDetails,
    eventScreenProperties: EventProperties<String, Any>
) {
    // The screen-level properties are combined with this item's own properties so that a single
    // track call carries both.
    val combinedProps = eventScreenProperties.mergeWith(this.properties)
    trackingManager.track(
        this.action,
        this.directObject,
        eventScreenInfo,
        combinedProps
    )
}
