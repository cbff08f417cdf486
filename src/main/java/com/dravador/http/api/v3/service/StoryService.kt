/*
 * Retrofit endpoints of stories: a new story shell for the user, filling and submitting it, sharing,
 * reporting, deleting (own or a shared/mentioned copy), reading one story and the statuses of
 * several, likes, and the listings tagged in a story.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.story.StoriesStatuses
import com.dravador.data_model.models.story.StoryResponse
import com.dravador.models.listing.IdContainer
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryService {

    @POST("/api/users/{userId}/stories")
    suspend fun createStoryShell(@Path("userId") userId: String): IdContainer

    /**
     * shell is the story's fields as JSON text (overlays and tagged ids, or the submitted status).
     */
    @FormUrlEncoded
    @PUT("/api/stories/{storyId}")
    suspend fun updateStoryShell(@Path("storyId") storyId: String, @Field("story") shell: String)

    @POST("/api/users/{userId}/stories/{storyId}/shares")
    suspend fun shareStory(@Path("userId") userId: String, @Path("storyId") storyId: String)

    @FormUrlEncoded
    @POST("/api/stories/{storyId}/reports")
    suspend fun reportStory(
        @Field("user_id") userId: String,
        @Path("storyId") storyId: String,
        @Field("reason") reportReason: String
    )

    /**
     * list and fields are JSON arrays as text.
     */
    @GET("/api/users/{userId}/stories/statuses")
    suspend fun getStoriesStatus(
        @Path("userId") userId: String,
        @Query("ids") list: String,
        @Query("fields") fields: String
    ): StoriesStatuses

    @DELETE("/api/stories/{storyId}")
    suspend fun deleteStory(@Path("storyId") storyId: String)

    @DELETE("/api/users/{userId}/stories/{storyId}")
    suspend fun deleteNonOriginalStory(
        @Path("userId") userId: String,
        @Path("storyId") storyId: String,
        @Query("story_type") storyType: String
    )

    @GET("/api/stories/{storyId}")
    suspend fun getStory(@Path("storyId") storyId: String): StoryResponse

    /** Records that the actor watched the owner's story, with where it was watched from. */
    @POST("/api/stories/{storyId}/views")
    suspend fun markStoryAsWatched(
        @Path("storyId") storyId: String,
        @Query("actor_id") actorId: String,
        @Query("story_owner_id") storyOwnerId: String,
        @Query("story_type") storyType: String,
        @Query("source") source: String
    )

    @POST("/api/stories/{storyId}/likes")
    suspend fun likeStory(@Path("storyId") storyId: String, @Query("actor_id") actorId: String)

    @DELETE("/api/stories/{storyId}/likes")
    suspend fun unlikeStory(@Path("storyId") storyId: String, @Query("actor_id") actorId: String)

    @GET("/api/stories/{storyId}/posts")
    suspend fun getTaggedListingsForStory(@Path("storyId") storyId: String): ListingSummaryCollection
}
