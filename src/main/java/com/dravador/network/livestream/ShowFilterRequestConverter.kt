/*
 * Reads the show requests that deep links and saved screens carry as JSON text, and writes the
 * request JSON that the show feed endpoints take.
 */
package com.dravador.network.livestream

import com.dravador.network.payload.livestream.SearchShowRequestPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson

interface ShowFilterRequestConverter {
    /** The request in [request], or null when it is not a show request's JSON. */
    fun toShowRequestPayloadJsonFromString(request: String): ShowRequestPayloadJson?

    /** The search request in [request], or null when it is not a show search request's JSON. */
    fun toSearchShowRequestPayloadJsonFromString(request: String): SearchShowRequestPayload?

    /** The JSON text of [payload], as the request query of a show feed. */
    fun fromStringToShowFilterRequestJson(payload: ShowRequestPayloadJson): String
}
