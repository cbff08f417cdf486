/*
 * Retrofit service of trends on the app's main Retrofit, which the component provides (ServiceModule):
 * the guidelines a listing must meet to join a trend channel.
 */
package com.dravador.network.trends

import com.dravador.models.trends.TrendGuidelinesCollection
import retrofit2.http.GET
import retrofit2.http.Path

interface TrendsService {

    @GET("channel_groups/trend/channels/{trendId}/guidelines")
    suspend fun getTrendGuidelines(@Path("trendId") trendId: String): TrendGuidelinesCollection
}
