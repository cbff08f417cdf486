/*
 * Moshi adapter for media durations, which the server sends as a number of seconds (fractions
 * allowed, 12.5 is 12500 ms).
 */
package com.dravador.local.data.store.adapters.common

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import javax.inject.Inject

@OpenForTest
class DurationAdapter @Inject constructor() : JsonAdapterMarker {
    @FromJson
    fun fromJson(seconds: Double): Duration = Duration.ofMillis(Math.round(seconds * 1000))

    @ToJson
    fun toJson(duration: Duration): Double = duration.toMillis() / 1000.0
}
