/*
 * mergeWith in the two-argument form that screens call: a new set of event properties holding the
 * first map's entries overlaid with the second's. Either may be null.
 */
@file:JvmName("MergeWithKt")

package com.dravador.utils.tracking

import com.dravador.utils.event_tracking.EventProperties

fun mergeWith(first: Map<String, Any>?, second: Map<String, Any>?): EventProperties<String, Any> {
    val merged = EventProperties<String, Any>()
    if (first != null) merged.putAll(first)
    if (second != null) merged.putAll(second)
    return merged
}
