package com.dravador.http.api.v3.service

import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingDetailsModerationContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.ListingsSuggestedSearchResults
import com.dravador.data_model.models.ListingsSuggestionContainer
import com.dravador.data_model.models.SearchResults
import com.dravador.ui.fragments.offers.models.ListingOfferDetailsWrapper
import com.dravador.ui.fragments.offers.models.ListingOfferSummaryWrapper
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getListingSummary and getListingDetails request the same path. They differ only in the query
 * parameter and in the type the response body is parsed into, so each caller must pick the one
 * whose model it reads. like and unLike also share a path and differ only by method: POST adds the
 * like and DELETE removes it. In getFacets, save_search is nullable and a null drops it from the
 * URL, while the Boolean summarize is sent as the text true or false. addOfferToLikers splits its
 * data between the body and the URL: params and offer_api_version are form fields, and bulk_action
 * goes in the query string. A key in params named offer_api_version would send that field twice.
 * Here offer_api_version is a String form field with no default, unlike the Int query parameter of
 * the offer calls in CommerceService, so the caller must always supply it. getSimilarListing takes
 * count as a String, while the other count parameters are Int.
 */
interface ListingService {

    /**
     * Get detailed listings for brand id
     */
    @GET("/api/brands/{brandId}/posts/coming_soon")
    suspend fun getBrandDroppingSoonListings(
        @Path("brandId") brandId: String,
        @Query("department_id") departmentId: String?,
        @Query("max_id") maxId: String?,
        @Query("count") count: Int
    ): ListingsSuggestionContainer


    /**
     * Retrieve listing details for moderation page
     */
    @GET("/api/users/{userId}/moderation/post")
    suspend fun getListingDetailsForModeration(
        @Path("userId") userId: String
    ): ListingDetailsModerationContainer

    /**
     * Retrieve listing search results
     */
    @GET("/api/posts")
    suspend fun getFacets(
        @Query("summarize") summarize: Boolean, @Query("request") searchString: String?,
        @Query("nm") searchTrigger: String?, @Query("src") keywordSource: String?,
        @Query("max_id") nextPageValue: String?, @Query("save_search") saveSearch: Boolean?,
        @Query("type") type: String?
    ): SearchResults

    /**
     * Get summary of listing for details
     */
    @GET("/api/posts/{listingId}")
    suspend fun getListingSummary(
        @Path("listingId") listingId: String,
        @Query("summarize") summarize: Boolean
    ): ListingOfferSummaryWrapper


    /**
     * Get details of listing
     */
    @GET("/api/posts/{listingId}")
    suspend fun getListingDetails(
        @Path("listingId") listingId: String,
        @Query("referrer_opts") referrerOpts: String?
    ): ListingDetailsContainer


    /**
     * Get listing suggested search
     */
    @GET("/api/searches/suggested")
    suspend fun getListingsSuggestedSearch(
        @Query("for_user_id") userId: String,
        @Query("query") keyword: String,
        @Query("departments") dept: String?,
        @Query("count") defaultCount: Int
    ): ListingsSuggestedSearchResults

    /**
     * Get similar listing
     */
    @GET("/api/posts/{listingId}/related/posts")
    suspend fun getSimilarListing(
        @Path("listingId") listingId: String,
        @Query("summarize") summarize: String,
        @Query("count") count: String,
        @Query("max_id") maxId: String?
    ): ListingSummaryCollection

    /**
     * Gets active offers for listing
     */
    @GET("/api/posts/{listingId}/offers/active")
    suspend fun getActiveOffersForListing(
        @Path("listingId") listingId: String,
        @Query("max_id") maxId: String?
    ): ListingOfferDetailsWrapper

    /**
     * Retrieve multi brand suggestion
     */
    @GET("/api/posts/deep_inventory")
    suspend fun getMultiBrandDroppingSoonListings(
        @Query("request") filterQuery: String,
        @Query("max_id") maxId: String?,
        @Query("count") count: Int
    ): ListingsSuggestionContainer


    /**
     * Create a copy of listing for the user
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/posts")
    suspend fun postListingCopy(
        @Path("userId") userId: String,
        @Field("source_post_id") sourceId: String
    ): ListingDetails

    /**
     * Add a listing to likes
     */
    @POST("/api/posts/{listingId}/likes")
    suspend fun like(@Path("listingId") listingId: String)

    /**
     * Remove a listing from like
     */
    @DELETE("/api/posts/{listingId}/likes")
    suspend fun unLike(@Path("listingId") listingId: String)

    /**
     * Moderates a post listing
     */
    @PUT("/api/posts/{listingId}/moderation_votes/{moderation}/{decision}")
    suspend fun postModerationVote(
        @Path("listingId") listingId: String, @Path("moderation") moderation: String,
        @Path("decision") decision: String
    )

    /**
     * Reports a comment
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/reported/posts/{postId}/comments/{commentId}")
    suspend fun reportComment(
        @Path("userId") userId: String,
        @Path("postId") postId: String,
        @Path("commentId") commentId: String,
        @Field("reason") reason: String
    )

    /**
     * Report a listing
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/reported/posts/{listingId}")
    suspend fun reportListing(
        @Path("userId") userId: String, @Path("listingId") listingId: String,
        @Field("reason") reason: String
    )

    /**
     * Delete a listing
     */
    @DELETE("/api/posts/{listingId}")
    suspend fun deleteListing(@Path("listingId") listingId: String)

    /**
     * Deletes a comment
     */
    @DELETE("/api/posts/{listingId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("listingId") listingId: String,
        @Path("commentId") commentId: String
    )

    /**
     * Add offer to likers
     */
    @FormUrlEncoded
    @POST("/api/posts/{listingId}/likes/users/offers")
    suspend fun addOfferToLikers(
        @Path("listingId") listingId: String,
        @FieldMap params: Map<String, String>,
        @Field("offer_api_version") offerApiVersion: String,
        @Query("bulk_action") bulkAction: Boolean
    )

    /**
     * Deletes a listing video
     */
    @DELETE("/api/posts/{listingId}/videos/{videoId}")
    suspend fun deleteListingVideo(
        @Path("listingId") listingId: String,
        @Path("videoId") videoId: String
    )

    /**
     * Submits a listing video
     */
    @FormUrlEncoded
    @POST("/api/posts/{listingId}/videos/{listingVideoId}")
    suspend fun submitListingVideo(
        @Path("listingId") listingId: String,
        @Path("listingVideoId") listingVideoId: String,
        @Field("input") input: String
    )
}
