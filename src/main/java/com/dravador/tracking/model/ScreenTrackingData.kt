/*
 * What a screen reports about itself: the screen element and the properties sent with every event
 * on it.
 */
package com.dravador.tracking.model

import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventProperty

data class ScreenTrackingData(
    val screen: EventDetail,
    val properties: List<EventProperty> = emptyList(),
)
