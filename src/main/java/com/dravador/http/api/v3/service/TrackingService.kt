/*
 * Retrofit endpoints of tracking: a deep-link click reported by AppsFlyer, and an external share
 * with its state.
 */
package com.dravador.http.api.v3.service

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TrackingService {

    @FormUrlEncoded
    @POST("/api/tracking/deep_link_clicks")
    suspend fun postAppsFlyerDeepLinkClick(@Field("data") data: String)

    /**
     * data holds "d" (the share's fields as JSON text) and "s" (its state as JSON text).
     */
    @FormUrlEncoded
    @POST("/api/tracking/external_shares")
    suspend fun trackExternalShare(@FieldMap data: Map<String, String>)
}
