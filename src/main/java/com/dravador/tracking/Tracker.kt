/*
 * Takes the app's tracking events: track queues one event for upload, flush sends the queued
 * events now (TrackerImpl batches them).
 */
package com.dravador.tracking

import com.dravador.tracking.model.TrackingInput

interface Tracker {
    fun track(trackingInput: TrackingInput)

    fun flush()
}
