package com.dravador.utils.tracking

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager

/**
 * A click-stream event that a view model asks its screen to send: the verb, the object acted on,
 * extra properties and, where it is not the screen itself, the object it happened on.
 */
data class TrackingData(
    val action: String,
    val directObject: Event.EventDetails,
    val properties: EventProperties<String, Any>? = null,
    val screen: Event.EventDetails? = null
) : UiEvent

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
        this.screen ?: eventScreenInfo,
        combinedProps
    )
}
