/*
 * Declares Retrofit suspend endpoints for style tags: a suggestion search taking a query and a
 * count, a fetch of top tags, and follow and unfollow calls that PUT and DELETE one shared
 * follower path.
 */
package com.dravador.network.tags.style

import com.dravador.models.tags.style.StyleSearchTags
import com.dravador.models.tags.style.StyleTags
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StyleService {

    @GET("searches/style_tags/suggested")
    suspend fun getStyleTagsFor(
        @Query("query") query: String,
        @Query("count") count: Int
    ): StyleSearchTags

    @GET("meta/style_tags/top")
    suspend fun getTopStyleTags(): StyleTags

    /**
     * Retrofit URL-encodes both path values; this PUT and the DELETE below act on the same tagName
     * and followerId pair and return no body.
     */
    @PUT("style_tags/{tagName}/followers/{followerId}")
    suspend fun followTag(
        @Path("tagName") tagName: String,
        @Path("followerId") followerId: String
    )
    
    @DELETE("style_tags/{tagName}/followers/{followerId}")
    suspend fun unFollowTag(
        @Path("tagName") tagName: String,
        @Path("followerId") followerId: String
    )
}
