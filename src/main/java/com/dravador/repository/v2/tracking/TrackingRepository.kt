/*
 * Sends the tracker's stored events to the server in one batch.
 */
package com.dravador.repository.v2.tracking

import com.dravador.models.tracking.EventContainer

interface TrackingRepository {

    suspend fun trackEvent(eventContainer: EventContainer)
}
