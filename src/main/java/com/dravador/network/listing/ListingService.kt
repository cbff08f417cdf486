/*
 * Retrofit endpoints of a listing once it exists: drafts, deletion, price suggestions, details
 * and summary, likes, and following brands and the brand lists of the listing editor.
 */
package com.dravador.network.listing

import com.dravador.models.listing.brand.BrandSearchResults
import com.dravador.models.listing.brand.PopularBrandsResult
import com.dravador.models.listing.containter.ListingSummaryContainer
import com.dravador.models.listing.details.ListingDetailsContainer
import com.dravador.models.listing.draft.DraftContainer
import com.dravador.models.listing.price.suggester.PriceSuggestionResponse
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.price.suggester.PriceSuggestionPayload
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ListingService {

    /**
     * saveDraft and getDraft use the same draft path; only the HTTP verb tells saving apart from
     * reading.
     */
    @POST("posts/{listingId}/draft")
    suspend fun saveDraft(@Path("listingId") listingId: String)

    @GET("posts/{listingId}/draft")
    suspend fun getDraft(@Path("listingId") listingId: String): DraftContainer

    @DELETE("posts/{listingId}")
    suspend fun deleteListing(@Path("listingId") listingId: String)

    @GET("posts/price_suggestions")
    suspend fun getPriceSuggestion(
        @Query("request") @AsJson priceSuggestionPayload: PriceSuggestionPayload,
        @Query("certified_user") certifiedUser: Boolean,
        @Query("count") quantity: Int
    ): PriceSuggestionResponse

    /**
     * This shares its path with getListingSummary, which adds the summarize query and reads the
     * reply as a ListingSummaryContainer instead.
     */
    @GET("posts/{listingId}")
    suspend fun getListingDetails(@Path("listingId") listingId: String): ListingDetailsContainer

    /**
     * followBrand and unFollowBrand use the same followers path: POST adds and DELETE removes. The
     * brand name goes into the path, so Retrofit encodes characters such as spaces.
     */
    @POST("brands/{brandName}/followers")
    suspend fun followBrand(@Path("brandName") brandName: String, @Query("follower_id") followerId: String)

    @DELETE("brands/{brandName}/followers")
    suspend fun unFollowBrand(@Path("brandName") brandName: String, @Query("follower_id") followerId: String)

    /**
     * like and unlike differ only in the verb on the likes path, and neither sends a body.
     */
    @POST("posts/{listingId}/likes")
    suspend fun like(@Path("listingId") listingId: String)

    @DELETE("posts/{listingId}/likes")
    suspend fun unlike(@Path("listingId") listingId: String)

    @GET("posts/{listingId}")
    suspend fun getListingSummary(
        @Path("listingId") listingId: String,
        @Query("summarize") summarize: Boolean
    ): ListingSummaryContainer

    /**
     * A null department is left out of the URL, while departmentKey is always sent.
     */
    @GET("brands/popular")
    suspend fun getPopularBrands(
        @Query("department") department: String?,
        @Query("department_key") departmentKey: String
    ): PopularBrandsResult

    /**
     * A null department is left out here too. includeFollowed is always sent as true or false.
     */
    @GET("users/{userId}/brands/suggested")
    suspend fun getSuggestedBrands(
        @Path("userId") userId: String,
        @Query("query") keyword: String,
        @Query("count") count: Int,
        @Query("include_followed") includeFollowed: Boolean,
        @Query("department") department: String?
    ): BrandSearchResults
}
