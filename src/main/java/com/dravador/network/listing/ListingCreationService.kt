/*
 * Retrofit endpoints of listing creation: a new draft id for the user, a quick (show) listing, a
 * video slot, picture uploads, saving the editor's fields, publishing (with the shares and party
 * events chosen), and copying a listing into a new draft.
 */
package com.dravador.network.listing

import com.dravador.models.listing.Id
import com.dravador.models.listing.IdContainer
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.publish.PublishListingResponse
import com.dravador.models.listing.quick.QuickListingSummary
import com.dravador.network.payload.listing.ListingCreationPayload
import com.dravador.network.payload.listing.QuickListCreationPayload
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ListingCreationService {

    @POST("users/{userId}/posts")
    suspend fun newListingId(@Path("userId") userId: String): Id

    @POST("users/{userId}/posts")
    suspend fun createQuickListing(
        @Path("userId") userId: String,
        @Query("quick_list_type") quickListType: String
    ): QuickListingSummary

    @POST("posts/{listingId}/videos")
    suspend fun newVideoId(@Path("listingId") listingId: String): IdContainer

    @Multipart
    @POST("posts/{listingId}/media")
    suspend fun postImage(
        @Path("listingId") listingId: String,
        @Part file: MultipartBody.Part
    ): ListingImage

    @PUT("posts/{postId}")
    suspend fun updateListing(
        @Path("postId") postId: String,
        @Body listingCreationPayload: ListingCreationPayload,
        @Query("certified_user") certifiedUser: Boolean
    )

    @PUT("posts/{postId}")
    suspend fun updateQuickListing(
        @Path("postId") postId: String,
        @Body quickListCreationPayload: QuickListCreationPayload,
        @Query("certified_user") certifiedUser: Boolean
    )

    /**
     * shareIds and eventsIds are comma-separated; a null certifiedUser is left out of the URL.
     */
    @POST("posts/{listingId}/status/published")
    suspend fun publishListing(
        @Path("listingId") listingId: String,
        @Query("share_ids") shareIds: String,
        @Query("event_ids") eventsIds: String,
        @Query("certified_user") certifiedUser: Boolean?
    ): PublishListingResponse

    /**
     * A new draft of userId holding the fields of sourceListingId.
     */
    @POST("users/{userId}/posts")
    suspend fun copyListing(
        @Path("userId") userId: String,
        @Query("source_post_id") sourceListingId: String,
        @Query("draft") asDraft: Boolean
    ): DraftDetails
}
