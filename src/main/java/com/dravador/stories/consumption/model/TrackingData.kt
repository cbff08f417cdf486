/*
 * Bundles an action name, optional event details and properties for one tracking event.
 */
package com.dravador.stories.consumption.model

import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventProperties

data class TrackingData(val action: String, val directObject: Event.EventDetails?, val properties: EventProperties<String, Any>)
