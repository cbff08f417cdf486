/*
 * Tracks one TrackingData record through the manager, combining the screen's properties with the
 * record's own before sending.
 */
package com.dravador.utils.event_tracking

import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.mergeWith

fun EventTrackingManager.track(
    data: TrackingData,
    on: Event.EventDetails?,
    screenProperties: EventProperties<String, Any>
) {
    val (action, details, properties) = data
    // If the record has no properties, the screen properties are sent unchanged.
    val mergedProperties = properties?.let { screenProperties.mergeWith(it) } ?: screenProperties
    track(action, details, on, mergedProperties)
}
