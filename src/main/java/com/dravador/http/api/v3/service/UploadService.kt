/*
 * Retrofit endpoints that send files or large forms: a story's overlay and media, a listing video's
 * overlay and media, and the listing fields form of the legacy editor.
 */
package com.dravador.http.api.v3.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadService {

    /**
     * contentType is the form part "content_type" ("image" or "video").
     */
    @Multipart
    @POST("/api/stories/{storyId}/overlay")
    suspend fun uploadOverlay(
        @Path("storyId") storyId: String,
        @Part("content_type") contentType: RequestBody,
        @Part file: MultipartBody.Part
    )

    @Multipart
    @POST("/api/stories/{storyId}/media")
    suspend fun uploadMedia(
        @Path("storyId") storyId: String,
        @Part("content_type") contentType: RequestBody,
        @Part file: MultipartBody.Part
    )

    /**
     * The raw body goes as the "media" part beside the named file part.
     */
    @Multipart
    @POST("/api/posts/{listingId}/videos/{videoId}/overlay")
    suspend fun uploadListingVideoOverlay(
        @Path("listingId") listingId: String,
        @Path("videoId") listingVideoId: String,
        @Part("media") media: RequestBody,
        @Part file: MultipartBody.Part
    )

    @Multipart
    @POST("/api/posts/{listingId}/videos/{videoId}/media")
    suspend fun uploadListingVideoMedia(
        @Path("listingId") listingId: String,
        @Path("videoId") listingVideoId: String,
        @Part("media") media: RequestBody,
        @Part file: MultipartBody.Part
    )

    /**
     * post holds the single key "post" with the listing's fields as JSON text.
     */
    @FormUrlEncoded
    @PUT("/api/posts/{listingId}")
    suspend fun postUpdateListing(
        @Path("listingId") listingId: String,
        @FieldMap post: Map<String, String>,
        @Query("summarize") summarize: Boolean,
        @Query("bulk_action") bulkAction: Boolean
    )
}
