/*
 * Holds one aggregate value for an event: a posts figure as an integer.
 */
package com.dravador.models.feed.content.data

data class EventAggregates(
    val posts: Int
)
