/*
 * The tracker's settings: how often the stored events are uploaded.
 */
package com.dravador.tracking.provider

import java.time.Duration

data class TrackingConfig(
    val flushInterval: Duration
)
