/*
 * The verb of a tracked event: what the user did with the element (viewed, clicked, long-pressed).
 * value is the name the event is sent under.
 */
package com.dravador.models.tracking

enum class EventActionType(val value: String) {
    View("view"),
    Click("click"),
    LongPress("long_press")
}
