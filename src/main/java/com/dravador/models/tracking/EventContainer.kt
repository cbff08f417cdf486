/*
 * A batch of tracked events with the device, app and request time they are sent with, and the format version.
 */
package com.dravador.models.tracking

data class EventContainer(
    val device: Device,
    val app: App,
    val request: Request,
    val version: String,
    val events: List<Event>
)
