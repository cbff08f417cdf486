/*
 * Retrofit endpoints of the legacy tracking calls: impression and click-stream events (already JSON
 * text), deep-link clicks from Facebook and Branch, and external shares.
 */
package com.dravador.http.api.v2.services

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TrackingService {
    @FormUrlEncoded
    @POST("/api/tracking/impressions")
    fun postImpressionObserveTracking(@Field("events") pmEventJson: String): Call<Void>

    @FormUrlEncoded
    @POST("/api/tracking/click_stream")
    fun postClickStreamTracking(@Field("events") pmEventJson: String): Call<Void>

    @FormUrlEncoded
    @POST("/api/tracking/deep_link_clicks/facebook")
    fun postFaceBookDeepLinkClick(@Field("data") data: String): Call<Void>

    @FormUrlEncoded
    @POST("/api/tracking/deep_link_clicks/branch")
    fun postBranchDeepLinkClick(@Field("data") data: String): Call<Void>

    /**
     * map holds "d" (the share's fields), "s" (its deep link) and, when signed in, "user_id".
     */
    @FormUrlEncoded
    @POST("/api/tracking/external_shares")
    fun trackExternalShare(@FieldMap map: Map<String, String>): Call<Void>
}
