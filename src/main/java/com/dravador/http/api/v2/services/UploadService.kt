/*
 * Retrofit endpoints of the legacy upload client: copying a listing into a new draft of the user,
 * and posting a picture file to a listing's media (the older image uploader's call).
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.ListingDetails
import com.dravador.utils.async_uploader.UploadTask
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadService {
    @POST("/api/users/{userId}/posts")
    fun postListingCopy(
        @Path("userId") userId: String,
        @Query("source_post_id") listingId: String,
        @Query("draft") asDraft: Boolean
    ): Call<ListingDetails>

    @Multipart
    @POST("/api/posts/{listingId}/media")
    fun postImageToListing(
        @Path("listingId") listingId: String,
        @Part file: MultipartBody.Part
    ): Call<UploadTask.UploadImage>
}
