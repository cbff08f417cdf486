/*
 * Sends the tracking events that view models hand to their screens: a TrackingData on its own
 * object (or the screen), an ImpressionData as an impression on the given object, each with the
 * screen's properties merged with the event's own.
 */
@file:JvmName("EventTrackingManagerUtilsKt")

package com.dravador.utils.tracking

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager

/**
 * An impression: [action] (e.g. "observe") on the [on] object, with its own properties.
 */
data class ImpressionData(
    val action: String,
    val on: Event.EventDetails,
    val properties: EventProperties<String, Any>? = null
) : UiEvent

fun track(
    trackingManager: EventTrackingManager,
    data: TrackingData,
    eventScreenInfo: Event.EventDetails,
    eventScreenProperties: EventProperties<String, Any>
) {
    trackingManager.track(
        data.action,
        data.directObject,
        data.screen ?: eventScreenInfo,
        eventScreenProperties.mergeWith(data.properties)
    )
}

/**
 * The same, called on the manager: eventTrackingManager.track(data, screenInfo, screenProperties).
 */
@JvmName("trackData")
fun EventTrackingManager.track(
    data: TrackingData,
    eventScreenInfo: Event.EventDetails,
    eventScreenProperties: EventProperties<String, Any>
) = com.dravador.utils.tracking.track(this, data, eventScreenInfo, eventScreenProperties)

/**
 * The impression's object is what was seen; the screen it was seen on goes in as the "with"
 * object.
 */
fun trackImpression(
    trackingManager: EventTrackingManager,
    data: ImpressionData,
    eventScreenInfo: Event.EventDetails,
    eventScreenProperties: EventProperties<String, Any>
) {
    trackingManager.track(
        data.action,
        data.on,
        arrayOf(eventScreenInfo),
        eventScreenProperties.mergeWith(data.properties)
    )
}
