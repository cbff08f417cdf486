/*
 * Bundles an action name, optional event details and properties for one tracking event.
 */
package com.dravador.stories.consumption.model

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties

data class TrackingData(val action: String, val actionObject: Event.EventDetails?, val properties: EventProperties<String, Any>)
