/*
 * One event as a screen hands it to the Tracker: when it happened (epoch seconds), the action
 * ("view", "click", ...), the element acted on, the screen it happened on and its properties.
 * EventWith also names the other elements the action was done with.
 */
package com.dravador.tracking.model

import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventProperty

sealed class TrackingInput {
    abstract val at: Double
    abstract val action: String
    abstract val directObject: EventDetail
    abstract val on: EventDetail?
    abstract val properties: List<EventProperty>?

    data class Event(
        override val at: Double,
        override val action: String,
        override val directObject: EventDetail,
        override val on: EventDetail? = null,
        override val properties: List<EventProperty>? = null,
    ) : TrackingInput()

    data class EventWith(
        override val at: Double,
        override val action: String,
        override val directObject: EventDetail,
        override val on: EventDetail? = null,
        override val properties: List<EventProperty>? = null,
        val with: List<EventDetail>,
    ) : TrackingInput()
}
