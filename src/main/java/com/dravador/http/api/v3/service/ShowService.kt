/*
 * Retrofit endpoints of the live show feeds: shows under a tag, and every show for a user.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.Feed
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShowService {

    /**
     * request is the feed request as JSON text.
     */
    @GET("/api/shows/tags/{tag}")
    suspend fun getTaggedLivestreams(@Path("tag") tag: String, @Query("request") request: String): Feed

    @GET("/api/users/{userId}/shows/feed")
    suspend fun getAllShowsFeed(@Path("userId") userId: String): Feed
}
