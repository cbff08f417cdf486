/*
 * Retrofit interface for channel endpoints, each addressed by a channel group and channel type in
 * the path: one fetches the channel itself and two fetch its post and user collections, all taking
 * a request filter string and an nm value.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.Channel
import com.dravador.data_model.models.ChannelFeed
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelService {
    /**
     * fields and nm are passed through as plain query strings.
     */
    @GET("/api/channel_groups/{channelGroup}/channels/{channelType}")
    fun getChannel(@Path("channelGroup") channelGroup: String,
                   @Path("channelType") channelType: String,
                   @Query(value = "request") filterString: String,
                   @Query("fields") fields: String,
                   @Query("nm") nm: String): Call<Channel>

    /**
     * save_search is nullable; Retrofit leaves out a query parameter whose value is null, so
     * passing null drops it from the URL.
     */
    @GET("/api/channel_groups/{channelGroup}/channels/{channelType}/collections/post")
    fun getChannelPostsCollections(@Path("channelGroup") channelGroup: String,
                                   @Path("channelType") channelType: String,
                                   @Query(value = "request") filterString: String,
                                   @Query("nm") nm: String,
                                   @Query(value = "save_search") saveSearch: Boolean?,
                                   @Query(value = "type") type: String
    ): Call<ChannelFeed>

    @GET("/api/channel_groups/{channelGroup}/channels/{channelType}/collections/user")
    fun getChannelUsersCollection(@Path("channelGroup") channelGroup: String,
                                  @Path("channelType") channelType: String,
                                  @Query(value = "request") filterString: String,
                                  @Query("nm") nm: String): Call<ChannelFeed>
}
