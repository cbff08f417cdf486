/*
 * TrackingRepository over the tracking service.
 */
package com.dravador.repository.v2.tracking

import com.dravador.models.tracking.EventContainer
import com.dravador.network.tracking.TrackingService
import com.dravador.repository.di.RepositoryScope
import javax.inject.Inject

/**
 * RepositoryScope makes the component of that scope keep one instance for all its callers.
 */
@RepositoryScope
class TrackingRepositoryImpl @Inject constructor(
    private val trackingService: TrackingService
) : TrackingRepository {

    /**
     * The whole container goes to the service in a single call, and nothing here catches a
     * failure, so it reaches the caller.
     */
    override suspend fun trackEvent(eventContainer: EventContainer) = trackingService.trackEvent(eventContainer)
}
