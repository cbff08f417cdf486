/*
 * Retrofit endpoint of the legacy upload client: copying a listing into a new draft of the user.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.ListingDetails
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadService {
    @POST("/api/users/{userId}/posts")
    fun postListingCopy(
        @Path("userId") userId: String,
        @Query("source_post_id") listingId: String,
        @Query("draft") asDraft: Boolean
    ): Call<ListingDetails>
}
