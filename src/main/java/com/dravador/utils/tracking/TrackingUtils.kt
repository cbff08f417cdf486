/*
 * Builders for event properties: eventPropertiesOf makes them from pairs (null values left out),
 * mergeWith gives a new map of the receiver's entries overlaid with the other map's.
 */
@file:JvmName("TrackingUtilsKt")

package com.dravador.utils.tracking

import com.dravador.utils.event_tracking.EventProperties

fun eventPropertiesOf(vararg pairs: Pair<String, Any?>): EventProperties<String, Any> {
    val properties = EventProperties<String, Any>()
    for ((key, value) in pairs) {
        if (value != null) {
            properties[key] = value
        }
    }
    return properties
}

fun <V> EventProperties<String, V>.mergeWith(other: Map<out String, V>?): EventProperties<String, V> {
    val merged = EventProperties<String, V>(this)
    if (other != null) {
        merged.putAll(other)
    }
    return merged
}
