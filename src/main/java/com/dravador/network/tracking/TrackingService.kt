/*
 * Retrofit service of tracking on the app's main Retrofit, which the component provides (ServiceModule):
 * the batch of stored tracking events, sent as one JSON body.
 */
package com.dravador.network.tracking

import com.dravador.models.tracking.EventContainer
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingService {

    @POST("/api/tracking/events")
    suspend fun trackEvent(@Body eventContainer: EventContainer)
}
