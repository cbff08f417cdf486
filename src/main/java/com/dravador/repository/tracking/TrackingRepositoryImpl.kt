/*
 * Forwards tracking events to TrackingService; an external share is wrapped in a two-key map whose
 * values are Gson-encoded JSON.
 */
package com.dravador.repository.tracking

import com.google.gson.Gson
import com.dravador.http.api.v3.service.TrackingService

class TrackingRepositoryImpl(
    private val trackingService: TrackingService,
    private val gson: Gson
) : TrackingRepository {

    override suspend fun postAppsFlyerDeepLinkClick(data: String) {
        trackingService.postAppsFlyerDeepLinkClick(data = data)
    }

    override suspend fun trackExternalShare(data: Map<String, String>, state: String) {
        // Gson encodes the state string as well, so a state of open is stored as the quoted JSON
        // text "open".
        val map = mutableMapOf(
            "d" to gson.toJson(data),
            "s" to gson.toJson(state)
        )
        trackingService.trackExternalShare(data = map)
    }
}
