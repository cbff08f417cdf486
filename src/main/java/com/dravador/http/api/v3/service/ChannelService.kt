/*
 * Declares one Retrofit call that loads the story collection feed for a channel group and channel
 * type, with the filter text sent in the request query.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.ChannelFeed
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit leaves nm, save_search and type out of the URL when they are null, but filterString is
 * always sent.
 */
interface ChannelService {

    /**
     * Retrieve story channel feed for channel type provided
     */
    @GET("/api/channel_groups/{channelGroup}/channels/{channelType}/collections/story/feed")
    suspend fun getChannelStoriesCollections(
        @Path("channelGroup") channelGroup: String,
        @Path("channelType") channelType: String,
        @Query("request") filterString: String,
        @Query("nm") nm: String?,
        @Query("save_search") saveSearch: Boolean?,
        @Query("type") type: String?
    ): ChannelFeed
}
