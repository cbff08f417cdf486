/*
 * Retrofit interface for listing endpoints and related search, event, brand and college lookups.
 * Each method only declares a request; Retrofit turns the annotations into the URL, query string
 * and form body, and the returned Call sends nothing until executed or enqueued. Listing actions
 * are addressed by listingId in the path, paging passes a next-page value as max_id, and nullable
 * query arguments are dropped from the URL when null.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.BrandSuggestedSearchResults
import com.dravador.data_model.models.Colleges
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.ListingsSuggestedSearchResults
import com.dravador.data_model.models.LocationSuggestedSearchResults
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.PartyEventListings
import com.dravador.data_model.models.SearchResults
import com.dravador.data_model.models.UserReferenceList
import com.dravador.data_model.models.inner_models.Comment
import kotlin.DeprecationLevel
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ListingService {

    /**
     * referrer_opts is sent exactly as the caller formats it.
     */
    @GET("/api/posts/{listingId}")
    fun getListingDetails(@Path("listingId") listingId: String,
                          @Query("referrer_opts") referrerOpts: String): Call<ListingDetailsContainer>

    /**
     * Booleans are rendered as "true" or "false"; saveSearch may be null, which omits save_search
     * entirely.
     */
    @GET("/api/posts")
    fun getSearchResults(@Query(value = "summarize") summarize: Boolean,
                         @Query(value = "request") searchString: String,
                         @Query(value = "nm") searchTrigger: String,
                         @Query(value = "src") keywordSource: String,
                         @Query(value = "max_id") nextPageValue: String,
                         @Query(value = "save_search") saveSearch: Boolean?,
                         @Query(value = "type") type: String): Call<SearchResults>

    /**
     * Same path and parameters as getSearchResults, plus suggested_filters_count sent as an Int.
     */
    @GET("/api/posts")
    fun getSearchResultsWithSuggestedFilters(@Query(value = "suggested_filters_count") suggestedFilters: Int,
                                             @Query(value = "summarize") summarize: Boolean,
                                             @Query(value = "request") searchString: String,
                                             @Query(value = "nm") searchTrigger: String,
                                             @Query(value = "src") keywordSource: String,
                                             @Query(value = "max_id") nextPageValue: String,
                                             @Query(value = "save_search") saveSearch: Boolean?,
                                             @Query(value = "type") type: String): Call<SearchResults>

    /**
     * like and unLike share one path and differ only in the HTTP method, POST versus DELETE.
     */
    @POST("/api/posts/{listingId}/likes")
    fun like(@Path("listingId") listingId: String): Call<Void>

    @DELETE("/api/posts/{listingId}/likes")
    fun unLike(@Path("listingId") listingId: String): Call<Void>

    /**
     * count is a String here, while other endpoints take it as an Int.
     */
    @GET("/api/posts/{listingId}/likes/users")
    fun getLikersForListing(@Path("listingId") listingId: String,
                            @Query(value = "count") count: String,
                            @Query(value = "max_id") nextPageValue: String): Call<UserReferenceList>

    /**
     * offer_api_version is a String field here, sent in the same form body as the params entries.
     */
    @FormUrlEncoded
    @POST("/api/posts/{listingId}/likes/users/offers")
    fun addOfferToLikers(@Path("listingId") listingId: String,
                         @FieldMap params: Map<String, String>,
                         @Field("offer_api_version") offerApiVersion: String): Call<PMOfferContainer>

    @FormUrlEncoded
    @POST("/api/posts/{listingId}/comments")
    fun postComment(@Path("listingId") listingId: String,
                    @Field("comment")comment: String): Call<Comment>

    @DELETE("/api/posts/{listingId}/comments/{commentId}")
    fun deleteComment(@Path("listingId") listingId: String,
                      @Path("commentId") commentId: String): Call<Void>

    @DELETE("/api/posts/{listingId}")
    fun deleteListing(@Path("listingId") listingId: String): Call<Void>

    /**
     * Both the moderation kind and the decision are path segments, so the vote is fully described
     * by the URL of this PUT.
     */
    @PUT("/api/posts/{listingId}/moderation_votes/{moderation}/{decision}")
    fun postModerationVote(@Path("listingId") listingId: String,
                           @Path("moderation") moderation: String,
                           @Path("decision") decision: String): Call<Void>

    @GET("/api/posts/{listingId}/related/posts")
    fun getSimilarListing(@Path("listingId") listingId: String,
                          @Query("summarize") summarize: String,
                          @Query(value = "count") count: String): Call<ListingSummaryCollection>

    /**
     * The unfiltered form takes typed Boolean and Int values, while
     * getEventSummaryListingsFiltered below takes every query value as a String.
     */
    @GET("/api/events/{eventId}/posts")
    fun getEventSummaryListings(@Path("eventId") eventId: String,
                                @Query(value = "summarize") summarize: Boolean,
                                @Query(value = "count") count: Int,
                                @Query(value = "max_id") nextPageValue: String,
                                @Query(value = "collection") collectionId: String): Call<PartyEventListings>

    @GET("/api/events/{eventId}/posts/filtered")
    fun getEventSummaryListingsFiltered(@Path("eventId") eventId: String,
                                        @Query(value = "summarize") summarize: String,
                                        @Query(value = "count") count: String,
                                        @Query(value = "request") request: String,
                                        @Query(value = "nm") nm: String,
                                        @Query(value = "src") src: String,
                                        @Query(value = "max_id") max_id: String,
                                        @Query(value = "collection") collection: String): Call<PartyEventListings>

    @GET("/api/events/{eventId}")
    fun getEvent(@Path("eventId") eventId: String): Call<PartyEvent>

    /**
     * Level ERROR makes any Kotlin call to this method a compile error while keeping the
     * declaration in the interface.
     */
    @Deprecated(
            message = "Use network-v3 api call",
            level = DeprecationLevel.ERROR)
    @GET("/api/searches/suggested")
    fun getListingsSuggestedSearch(@Query("for_user_id") userId: String,
                            @Query("query") query: String,
                            @Query("departments") dept: String,
                            @Query("count") count: Int): Call<ListingsSuggestedSearchResults>

    /**
     * ignore_exp is rendered from the Boolean as "true" or "false".
     */
    @GET("/api/searches/brands/suggested")
    fun getSuggestedBrands(@Query("for_user_id") userId: String,
                           @Query("query") keyword: String,
                           @Query("count") count: Int,
                           @Query("ignore_exp") ignoreExp: Boolean,
                           @Query("department") dept: String): Call<BrandSuggestedSearchResults>

    /**
     * Location and college suggestions take only the typed query text.
     */
    @GET("/api/searches/locations/cities/suggested")
    fun getLocationSuggestedSearch(@Query("query") keyword: String): Call<LocationSuggestedSearchResults>

    @GET("/api/searches/colleges/suggested")
    fun getCollegeSuggestedSearch(@Query("query") keyword: String): Call<Colleges>

    /**
     * followBrand and unFollowBrand share one path and differ only in PUT versus DELETE; brandName
     * is percent-encoded as a path segment, so spaces become %20.
     */
    @PUT("/api/brands/{brandName}/followers/{followerId}")
    fun followBrand(@Path("brandName") brandName: String, @Path("followerId") followerId: String): Call<Void>

    @DELETE("/api/brands/{brandName}/followers/{followerId}")
    fun unFollowBrand(@Path("brandName") brandName: String, @Path("followerId") followerId: String): Call<Void>

    /**
     * The video is removed by the listing and video ids alone.
     */
    @DELETE("/api/posts/{listingId}/videos/{videoId}")
    fun deleteListingVideo(@Path("listingId") listingId: String, @Path("videoId") videoId: String): Call<Void>


}
