/*
 * Declares the Retrofit contract for user-scoped calls: feeds, closets, likes, follows, shares,
 * comments, settings, shipping discounts and earnings, plus signup, login and logout. Retrofit
 * builds the implementation at runtime and turns each method's annotations into a URL, a query
 * string, a form body or a multipart body. Every method is a suspend function, so it has to be
 * called from a coroutine. Methods with no return type only wait for the call to complete and do
 * not read the body. The others are mapped to the named model by the converter the Retrofit
 * instance was built with. Several methods share one path and differ only in the fields or query
 * keys they send.
 */
package com.dravador.http.api.v3.service

import com.dravador.data.meta.PinterestSettings
import com.dravador.data_model.models.AllParties
import com.dravador.data_model.models.EventAndRemindersList
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data.models.ListingsSuggestionContainer
import com.dravador.data_model.models.Referral
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.data.models.UserInteractions
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.data_model.models.price.earning.EarningResponse
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.search.searchfragment.models.SavedSearchResponse
import com.dravador.user.SuggestedUserName
import com.dravador.user.UserInfo
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Holds no state, and callers pass every user, listing and page id explicitly, so one instance can
 * serve every call regardless of which user it concerns.
 */
interface UserService {

    /**
     * max_id selects the page and nm goes along as a plain label; both are non-null Strings, so
     * both always appear in the query.
     */
    @GET("/api/users/{userId}/feed/personalized")
    suspend fun getFeed(
        @Path("userId") userId: String?,
        @Query("max_id") nextPageMaxValue: String?,
        @Query("nm") trackingLabel: String?,
    ): Feed

    /**
     * A form-encoded POST; all three fields are non-null, so each is always present in the body.
     */
    @FormUrlEncoded
    @POST("/api/usernames/suggestions")
    suspend fun getSuggestedUsernames(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("email") email: String?,
    ): SuggestedUserName

    /**
     * Follow and unfollow address the same follower resource, PUT here and DELETE below, and
     * neither reads a response body.
     */
    @PUT("/api/users/{followeeId}/followers/{userId}")
    suspend fun followUser(
        @Path("followeeId") followeeId: String?,
        @Path("userId") userId: String?,
    )

    @DELETE("/api/users/{followeeId}/followers/{userId}")
    suspend fun unfollowUser(
        @Path("followeeId") followeeId: String?,
        @Path("userId") userId: String?,
    )

    @GET("/api/users/{userId}/events_and_reminders")
    suspend fun getEventsAndReminders(
        @Path("userId") userId: String
    ): EventAndRemindersList

    /**
     * count and summarize are Strings here, so callers format numbers and flags themselves;
     * getUserSharesList takes the same kinds of values as Int and Boolean, which Retrofit writes
     * with toString.
     */
    @GET("/api/users/{userId}/posts/filtered")
    suspend fun getUserClosetFiltered(
        @Path("userId") userId: String?,
        @Query("request") filterQuery: String?,
        @Query("nm") trackingLabel: String?,
        @Query("max_id") nextPageValue: String?,
        @Query("summarize") shouldBeSummarized: String?,
        @Query("count") count: String?
    ): ListingSummaryContainer

    /**
     * percentage_change is a Float written with toString, so 10.5f appears in the query as 10.5.
     */
    @GET("/api/users/{userId}/posts/filtered/potential_earnings")
    suspend fun getUserClosetPotentialEarnings(
        @Path("userId") userId: String,
        @Query("request") filterQuery: String?,
        @Query("percentage_change") percentageChange: Float,
        @Query("seller_shipping_discount") sellerShippingDiscount: String?,
        @Query("bulk_action") bulkAction: String,
        @Query("offer_api_version") offerApiVersion: String?,
        @Query("max_id") nextPageValue: String?,
        @Query("summarize") shouldBeSummarized: String?,
        @Query("count") count: String?
    ): ListingSummaryContainer

    @GET("/api/users/{userId}/posts")
    suspend fun getUserCloset(
        @Path("userId") userId: String?,
        @Query("summarize") shouldBeSummarized: String?,
        @Query("count") count: String?,
        @Query("max_id") nextPageValue: String?,
        @Query("nm") trackingLabel: String?,
    ): ListingSummaryCollection

    /**
     * bulk_action is a Boolean and goes into the query as true or false; ext_service_ids and
     * event_ids are each a single string, so any list arrives already formed by the caller.
     */
    @PUT("/api/users/{userId}/shared_posts/{listingId}")
    suspend fun shareListing(
        @Path("userId") userId: String?,
        @Path("listingId") listingId: String?,
        @Query("ext_service_ids") externalServices: String?,
        @Query("event_ids") eventsIds: String?,
        @Query("message") message: String?,
        @Query("bulk_action") bulkAction: Boolean,
    )

    @Multipart
    @POST("/api/auth/users")
    suspend fun createNewUser(
        @QueryMap params: Map<String, String>,
        @Part signupInfo: List<@JvmSuppressWildcards MultipartBody.Part>,
        @Part avatarImage: MultipartBody.Part?,
        @Part("data_sale_blocked") dataSaleFlag: Int?,
    ) : UserInfo


    /**
     * The three comment posts differ only in how the target is addressed: a buyer and seller pair
     * here, a listing id next, and a bundle id after that. Each sends one comment field and maps
     * the reply to a Comment.
     */
    @FormUrlEncoded
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/comments")
    suspend fun postBundleV2Comment(
        @Path("buyerId") buyerId: String?,
        @Path("sellerId") sellerId: String?,
        @Field("comment") comment: String,
    ): Comment

    @FormUrlEncoded
    @POST("/api/posts/{listingId}/comments")
    suspend fun postListingComment(
        @Path("listingId") listingId: String?,
        @Field("comment") comment: String,
    ): Comment


    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/comments")
    suspend fun postBundleV3Comment(
        @Path("bundleId") bundleId: String?,
        @Field("comment") comment: String,
    ): Comment

    @GET("/api/users/{userId}/settings/pinterest")
    suspend fun getPinterestSettings(
        @Path("userId") userId: String,
    ): PinterestSettings

    /**
     * postSearchVisibilityFlag, postDataSaleOptOutFlag and postPinterestBoardsUpdate all post to
     * this settings path. Each form body carries only its own keys, and the Int flags are sent as
     * their decimal text.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    suspend fun postSearchVisibilityFlag(
        @Path("userId") userId: String,
        @Field("search_visibility") flag: Int,
    )

    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    suspend fun postStoriesAutoShareOptOutFlag(
        @Path("userId") userId: String,
        @Field("stories_auto_share_opted_in") optedIn: Boolean,
    )

    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    suspend fun postDataSaleOptOutFlag(
        @Path("userId") userId: String?,
        @Field("data_sale_blocked") flag: Int,
        @Field("device_id") deviceId: String?,
    )

    /**
     * Every map entry becomes a form field named by its key; Retrofit rejects a null key or value
     * in a FieldMap.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    suspend fun postPinterestBoardsUpdate(
        @Path("userId") userId: String?,
        @FieldMap params: Map<String, String>
    )

    /**
     * A null count is left out of the query, while both dates are always sent.
     */
    @GET("/api/events")
    suspend fun getEvents(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("count") count: Int?,
    ): AllParties

    /**
     * Two overloads post to the same token endpoint. This one sends user_id and
     * device_integrity_hash as form fields and passes authHeader as a request header. The next one
     * takes arbitrary query and form maps instead.
     */
    @FormUrlEncoded
    @POST("/api/auth/users/access_token")
    suspend fun loginAndGetUserInfo(
        @Field("user_id") userId: String?,
        @Field("device_integrity_hash") deviceAttestation: String?,
        @Header("X-HTTP_AUTHORIZATION") authHeader: String?,
    ): UserInfo

    @FormUrlEncoded
    @POST("/api/auth/users/access_token")
    suspend fun loginAndGetUserInfo(
        @QueryMap extraParams: Map<String, String?>,
        @FieldMap authParams: Map<String, @JvmSuppressWildcards Any?>,
    ): UserInfo

    /**
     * Ends the session named by authSessionId and reads no body.
     */
    @DELETE("/api/auth/sessions/{authSessionId}")
    suspend fun logout(
        @Path("authSessionId") authSessionId: String,
    )

    @PUT("/api/users/{userId}/last_viewed_notification/{notificationId}")
    suspend fun markNotificationAsRead(
        @Path("userId") userId: String?,
        @Path("notificationId") notificationId: String,
    )

    /**
     * Like and unlike use POST and DELETE on one path, with no body in either direction.
     */
    @POST("/api/posts/{listingId}/likes")
    suspend fun like(
        @Path("listingId") listingId: String?
    )

    @DELETE("/api/posts/{listingId}/likes")
    suspend fun unlike(
        @Path("listingId") listingId: String?
    )

    /** The stories feed of the user's closet. */
    @GET("/api/users/{userId}/stories")
    suspend fun getStoriesForUser(
        @Path("userId") userId: String?,
    ): Feed

    @GET("/api/users/{userId}/search/feed")
    suspend fun getPreSearchFeed(
        @Path("userId") userId: String?,
    ): Feed

    /**
     * count is an Int written as text, and max_id is always sent because it is non-null.
     */
    @GET("/api/users/{userId}/posts/suggested/just_in")
    suspend fun getJustPickedListings(
        @Path("userId") userId: String,
        @Query("count") requestedItemsCount: Int,
        @Query("max_id") nextPageMaxId: String?,
    ): ListingsSuggestionContainer

    /**
     * nm here plays the same part as trackingLabel in the other paged calls, a query value sent
     * alongside max_id.
     */
    @GET("/api/users/{userId}/shared_posts")
    suspend fun getUserSharesList(
        @Path("userId") userId: String?,
        @Query("max_id") nextPageValue: String?,
        @Query("nm") nm: String?,
        @Query("summarize") shouldBeSummarized: Boolean,
        @Query("count") count: Int,
    ): ListingSummaryContainer

    @GET("/api/users/{userId}/drafts")
    suspend fun getAllDrafts(
        @Path("userId") userId: String,
    ): ListingSummaryContainer

    @GET("/api/users/{userId}/shop/feed")
    suspend fun getShopFeed(
        @Path("userId") userId: String?,
        @Query("max_id") nextPageMaxValue: String?,
        @Query("nm") trackingLabel: String?,
    ): Feed

    @GET("/api/users/{userId}/account/feed")
    suspend fun getAccountFeed(
        @Path("userId") userId: String?,
    ): Feed

    @GET("/api/users/{userId}/newsfeed/{filter}")
    suspend fun getNewsFeed(
        @Path("userId") userId: String?,
        @Path("filter") newsFeedFilter: String?,
        @Query("max_id") nextPageMaxValue: String?,
    ): Feed

    @GET("/api/users/{userId}/posts/viewed")
    suspend fun getLastSeenListings(
        @Path("userId") userId: String,
        @Query("summarize") shouldBeSummarized: Boolean,
        @Query("count") count: Int,
        @Query("max_id") nextPageValue: String?
    ): ListingSummaryCollection

    /**
     * The path is split into literals joined with +, which is still a compile-time constant as
     * annotation arguments require. It resolves to
     * /api/users/{userId}/seller_shipping_discounts/{objectType}.
     */
    @GET("/api/users/{userId}/" +
            "seller_shipping_discounts/" +
            "{objectType}")
    suspend fun getSellerShippingDiscounts(
        @Path("userId") userId: String,
        @Path("objectType") objectType: String,
        @Query("object_id") objectId: String?,
        @Query("price_amount") priceAmount: String?,
    ): SellerShippingDiscounts

    @GET("/api/users/{userId}/" +
            "seller_shipping_discounts/" +
            "{objectType}")
    /**
     * Same path as getSellerShippingDiscounts but without object_id and price_amount in the query.
     */
    suspend fun getAllSellerShippingDiscounts(
        @Path("userId") userId: String,
        @Path("objectType") objectType: String,
    ): SellerShippingDiscounts

    @GET("/api/users/{userId}/" +
            "seller_earnings/{objectType}")
    /**
     * priceAmount and discountAmount are Strings, so the caller decides how amounts are formatted
     * before they reach the query.
     */
    suspend fun getEarnings(
        @Path("userId")           userId: String?,
        @Path("objectType")       objectType: String,
        @Query("price_amount")    priceAmount: String,
        @Query("seller_shipping_discount_amount") discountAmount: String?,
        @Query("object_id")       objectId: String?,
    ) : EarningResponse

    @GET("/api/users/{userId}/referral_codes/join")
    suspend fun getReferralCode(
        @Path("userId") userId: String,
    ): Referral

    @GET("/api/users/{userId}/interactions/users")
    suspend fun getUserInteractionsList(
        @Path("userId") userId: String,
        @Query("for") requestFor: String,
    ): UserInteractions

    /**
     * Sends exactly the same request as getUserInteractionsList and maps the reply to the same
     * type.
     */
    @GET("/api/users/{userId}/interactions/users")
    suspend fun getUsersInteractions(
        @Path("userId") userId: String?,
        @Query("for") requestFor: String?,
    ): UserInteractions


    /**
     * Both ids travel only in the path, and Retrofit URL-encodes each path value before it is
     * substituted.
     */
    @GET("/api/users/{userId}/searches/implicit")
    suspend fun getSavedSearches(
        @Path("userId") userId: String,
    ): SavedSearchResponse

    @DELETE("/api/users/{userId}/searches/implicit/{serverId}")
    suspend fun deleteSavedSearch(
        @Path("userId") userId: String,
        @Path("serverId") serverId: String,
    )

    /**
     * Posts to a path not scoped by any user id; the request is identified only by visitor_id and
     * device_id in the form body.
     */
    @FormUrlEncoded
    @POST("/api/data_control_requests")
    suspend fun postVisitorOptOutFlag(
        @Field("request_type") requestType: String?,
        @Field("visitor_id") visitorId: String?,
        @Field("device_id") deviceId: String?,
        @Field("domain") domain: String?
    )

    /**
     * max_id and nm default to null, and Retrofit drops null query values, so a call that gives
     * only userId and summarize sends just summarize.
     */
    @GET("/api/users/{userId}/posts/liked")
    suspend fun getLikedListings(
        @Path("userId") userId: String?,
        @Query("summarize") shouldBeSummarized: String?,
        @Query("max_id") nextPageMaxValue: String? = null,
        @Query("nm") searchTrigger: String? = null
    ): ListingSummaryContainer

    /**
     * request also defaults to null and is then omitted, which leaves the same query as
     * getLikedListings on the filtered path.
     */
    @GET("/api/users/{userId}/posts/liked/filtered")
    suspend fun getLikedListingsFiltered(
        @Path("userId") userId: String?,
        @Query("summarize") shouldBeSummarized: String?,
        @Query("request") filterQuery: String? = null,
        @Query("max_id") nextPageMaxValue: String? = null,
        @Query("nm") searchTrigger: String? = null
    ): ListingSummaryContainer

    /**
     * Both user ids travel only in the path; no body is sent, and none is read.
     */
    @POST("/api/users/{complainantUserId}/blocked/users/{complaineeUserId}")
    suspend fun blockUser(
        @Path("complainantUserId") complainantUserId: String?,
        @Path("complaineeUserId") complaineeUserId: String
    )


    /** Reads the order for its checkout; clientInfo names the payment methods this device offers. */
    @GET("/api/users/{userId}/orders/{orderId}")
    suspend fun getOrder(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Query("client_info") clientInfo: String
    ): PMOrderContainer

    /** Submits the order with the checkout's payment and address fields; the reply is the placed order. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/{orderId}")
    suspend fun postOrder(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @FieldMap body: Map<String, String>
    ): PMOrderContainer

    /** Submits the offer with the checkout's payment and address fields; the reply is the submitted offer. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/offers/{offerId}")
    suspend fun postOffer(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @FieldMap body: Map<String, String>
    ): PMOfferContainer
}
