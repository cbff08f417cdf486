/*
 * One tracked event: when it happened, who did it, its action, the markets and domain it happened in, what
 * it was done to, on and with, and its named properties.
 */
package com.dravador.models.tracking

data class Event(
    val at: Double,
    val visitor: String,
    val user: String?,
    val action: String,
    val globalMarket: String?,
    val localMarket: String?,
    val domain: String?,
    val directObject: EventDetails,
    val on: EventDetails?,
    val with: List<EventDetails>?,
    val properties: Map<String, Any>?
)
