/*
 * Declares the Retrofit endpoints for user-scoped calls: account state, device registration and
 * one-time-password sign-in, addresses, phone numbers, follows, blocks and reports, sharing,
 * seller earnings and closet metrics. Each method is a suspend function whose annotations fix the
 * HTTP verb, the relative path and how each argument travels: path segment, query parameter, form
 * field, header or request body. Arguments marked @AsJson reach Retrofit's converter factories
 * with that annotation attached, and the converter turns each one into the single query or field
 * string. Sign-in runs in order, because submitOtp needs the request token returned by
 * initiateOtpRequest. As with any suspend Retrofit call, a non-2xx reply is thrown as an
 * HttpException instead of being returned.
 */
package com.dravador.network.user

import com.dravador.models.about.LoveNoteContainer
import com.dravador.models.about.SharedBrandContainer
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.MyAddressContainer
import com.dravador.models.address.NewAddressResponseContainer
import com.dravador.models.closetmetrics.inventory.InventoryBrands
import com.dravador.models.closetmetrics.inventory.InventoryListingsContainer
import com.dravador.models.closetmetrics.inventory.InventoryStatsContainer
import com.dravador.models.closetmetrics.inventory.InventorySummaryContainer
import com.dravador.models.closetmetrics.sales.SalesBrands
import com.dravador.models.closetmetrics.sales.SalesInsightsContainer
import com.dravador.models.closetmetrics.sales.SalesOrdersContainer
import com.dravador.models.closetmetrics.sales.SalesSummaries
import com.dravador.models.closetstats.ClosetStats
import com.dravador.models.deviceattestation.DeviceAttestationNonce
import com.dravador.models.college.Colleges
import com.dravador.models.discount.seller.SellerShippingDiscounts
import com.dravador.models.domains.Money
import com.dravador.models.earning.EarningsResponse
import com.dravador.models.listing.Id
import com.dravador.models.listing.autofill.AutofillListingResponse
import com.dravador.models.listing.share.ShareBanner
import com.dravador.models.listing.brand.AllBrands
import com.dravador.models.listing.details.ListingDetails
import com.dravador.models.markets.MarketsContainer
import com.dravador.models.milestone.MilestoneContainer
import com.dravador.models.qrCode.QRResponse
import com.dravador.models.myshoppers.RelationshipsContainer
import com.dravador.models.myshoppers.RelationshipsFacets
import com.dravador.models.myshoppers.ShopperBundlesContainer
import com.dravador.models.user.EntryToken
import com.dravador.models.user.UserClosetNotificationSettingsContainer
import com.dravador.models.user.UserClosetPublishPostSetting
import com.dravador.models.user.UserClosetStartShowSetting
import com.dravador.models.listing.containter.ListingSummariesContainer
import com.dravador.models.signup.SignupValidations
import com.dravador.models.user.UserInteractions
import com.dravador.models.user.verification.IdentityVerificationStatus
import com.dravador.models.user.RequestToken
import com.dravador.models.user.UserReferenceList
import com.dravador.models.user.session.PinterestSettings
import com.dravador.models.user.summary.UserStateSummary
import com.dravador.models.user.token.MultiFactorToken
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.closetmetrics.FiltersPayload
import com.dravador.network.payload.listing.autofill.AutofillListingPayload
import com.dravador.network.payload.myshoppers.RelationshipsFacetsPayload
import com.dravador.network.payload.myshoppers.RelationshipsPayload
import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.network.payload.user.ActiveUserInfoPayload
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Without this, Kotlin would declare the nested-list parameters such as group_by, sort_by and
 * bundle_ids as List<? extends List<String>>. Retrofit rejects parameter types that contain
 * wildcards when it parses the method.
 */
@JvmSuppressWildcards
interface UserService {
    /**
     * Get user summary
     */

    @GET("users/{userId}/state/summary")
    suspend fun getUserSummary(
        @Path("userId") userId: String,
        @Query("notifications") notifications: Boolean,
        @Query("event_invites") eventInvites: Boolean,
        @Query("direct_share_users") directShareUsers: Boolean,
        @Query("feature_settings") featureSettings: Boolean,
        @Query("brands") brands: Boolean,
        @Query("catalog") catalog: Boolean,
        @Query("experiences") experiences: Boolean,
        @Query("i18n") i18n: Boolean,
        @Query("domains") domains: Boolean,
        @Query("user_info") userInfo: Boolean,
        @Query("tags") tags: Boolean,
        @Query("gender") gender: Boolean,
        @Query("college") college: Boolean,
        @Query("location") location: Boolean,
        @Query("featured_payment_methods") featuredPaymentMethods: Boolean,
        @Query("user_drafts") drafts: Boolean,
        @Query("sizes") sizes: Boolean
    ): UserStateSummary

    @FormUrlEncoded
    @PUT("devices/{deviceId}/apps/events/became_active")
    suspend fun becameActive(
        @Path("deviceId") deviceId: String,
        @AsJson @Field("source") activeUserInfoPayload: ActiveUserInfoPayload,
        @Field("gaid") googleAdvertiserID: String
    )

    /**
     * Takes no user id or query; the response is parsed into a MarketsContainer by the configured
     * converter.
     */
    @GET("meta/experiences")
    suspend fun getMarkets(): MarketsContainer

    /**
     * First step of sign-in: the phone number, home domain, the iobb value and the captcha
     * response are posted as form fields. The RequestToken returned here is the input that
     * submitOtp needs next.
     */
    @FormUrlEncoded
    @POST("auth/otp_requests")
    suspend fun initiateOtpRequest(
        @Field("phone_number") phoneNumber: String,
        @Field("home_domain") homeDomain: String,
        @Field("iobb") iobb: String,
        @Field("g-recaptcha-response") captchaResponse: String
    ): RequestToken

    /**
     * Second step after initiateOtpRequest: it sends the request_token from that call together
     * with the code the user entered, and receives an EntryToken.
     */
    @FormUrlEncoded
    @POST("auth/entry_tokens")
    suspend fun submitOtp(
        @Field("request_token") requestToken: String,
        @Field("otp") otp: String
    ): EntryToken

    /**
     * Returns Unit, so the only sign that registration worked is that no exception was thrown.
     */
    @FormUrlEncoded
    @POST("devices")
    suspend fun registerDevice(
        @Field("id") deviceId: String,
        @Field("gaid") googleAdvertiserId: String
    )

    /**
     * The autofill payload goes out as the single input query value, so the whole structure
     * travels in the URL of a GET.
     */
    @GET("post_attributes/suggested")
    suspend fun getAutoFillListing(@AsJson @Query("input") payload: AutofillListingPayload, ): AutofillListingResponse

    /**
     * Retrofit URL-encodes the keyword, so callers pass the raw text and do no escaping.
     */
    @GET("searches/colleges/suggested")
    suspend fun getCollegeSuggestedSearch(@Query("query") keyword: String, ): Colleges

    /**
     * Both college values are String form fields, so a numeric id or year must be turned into text
     * first, for example with toString().
     */
    @FormUrlEncoded
    @POST("users/{userId}/profile_v2/college")
    suspend fun updateUserCollege(
        @Path("userId") userId: String,
        @Field("college_id") collegeId: String,
        @Field("college_year") collegeYear: String
    )

    /**
     * Because milestoneType is a path segment, Retrofit percent-encodes a '/' in it instead of
     * letting it add another segment.
     */
    @GET("users/{userId}/milestones/{milestoneType}")
    suspend fun getMilestone(
        @Path("userId") userId: String,
        @Path("milestoneType") milestoneType: String
    ): MilestoneContainer

    /**
     * The RelationshipsPayload travels as one request query string. getSellerRelationshipsFacets
     * further down uses the same shape on relationships/facets.
     */
    @GET("users/{userId}/relationships")
    suspend fun getSellerRelationships(
        @Path("userId") userId: String,
        @AsJson @Query("request") payload: RelationshipsPayload
    ): RelationshipsContainer

    @GET("users/{userId}/seller_earnings/{objectType}")
    suspend fun getEarnings(
        @Path("userId") userId: String,
        @Path("objectType") objectType: String,
        @AsJson @Query("price_amount") price: Money,
        @AsJson @Query("seller_shipping_discount_amount") discount: Money?,
        @Query("object_id") objectId: String?
    ): EarningsResponse

    /**
     * Unlike getEarnings, both the amount and object_id are non-null here, so every request
     * carries both query parameters.
     */
    @GET("users/{userId}/seller_shipping_discounts/{objectType}")
    suspend fun getSellerShippingDiscounts(
        @Path("userId") userId: String,
        @Path("objectType") type: String,
        @AsJson @Query("price_amount") amount: Money,
        @Query("object_id") id: String
    ): SellerShippingDiscounts

    @GET("users/{userId}/bundles/potential_earnings")
    suspend fun getShopperBundlePotentialEarnings(
        @Path("userId") userId: String,
        @Query("percentage_change") percentageChange: Float,
        @AsJson @Query("seller_shipping_discount") sellerShippingDiscount: Id,
        @Query("offer_api_version") offerApiVersion: String,
        @AsJson @Query("bundle_ids") bundleIds: List<List<String>>,
        @Query("bulk_action") bulkAction: Boolean,
    ): ShopperBundlesContainer

    /**
     * Posts one flag field to the shared settings endpoint, with the Int sent as decimal text, so
     * 1 goes out as "1". The call below sends a different field name to the same path.
     */
    @FormUrlEncoded
    @POST("users/{userId}/settings")
    suspend fun postTwitterAutoPostFlag(
        @Path("userId") userId: String,
        @Field("twitter_implicit_share_enabled") shareEnabled: Int
    )

    @FormUrlEncoded
    @POST("users/{userId}/settings")
    suspend fun postTumblrAutoPostFlag(
        @Path("userId") userId: String,
        @Field("tumblr_implicit_share_enabled") shareEnabled: Int
    )

    /**
     * A GET that needs only the user id.
     */
    @GET("users/{userId}/closet_stats")
    suspend fun getClosetStats(@Path("userId") userId: String): ClosetStats

    /**
     * viewCount is a String, so a numeric count has to be converted before the call. for_user_id
     * names the user the suggestions are for.
     */
    @GET("users/suggested")
    suspend fun getSuggestedUsers(
        @Query("for_user_id") userId: String,
        @Query("view_count") viewCount: String
    ): UserReferenceList

    /**
     * A GET that needs only the user id.
     */
    @GET("users/{userId}/settings/pinterest")
    suspend fun getPinterestSettings(@Path("userId") userId: String): PinterestSettings

    /**
     * Reads connections for one service, chosen by the ext_service_id query.
     * getFacebookConnections further down POSTs to a sibling path and puts the service id in the
     * path instead.
     */
    @GET("users/{userId}/connections")
    suspend fun getTwitterConnections(
        @Path("userId") userId: String,
        @Query("ext_service_id") externalServiceId:String
    ): UserReferenceList

    // account/phone_number API
    @FormUrlEncoded
    @POST("users/{userId}/account/phone_number/verification_requests")
    suspend fun requestPhoneVerificationCode(
        @Path("userId") userId: String,
        @Header("X-HTTP_AUTHORIZATION") authHeader: String?,
        @Field("phone_number") phoneNumber: String,
    )

    /**
     * If authHeader is null, Retrofit leaves the X-HTTP_AUTHORIZATION header off. The number and
     * its verification code are sent together as form fields.
     */
    @FormUrlEncoded
    @POST("users/{userId}/account/phone_number")
    suspend fun addOrEditPhoneNumber(
        @Path("userId") userId: String,
        @Header("X-HTTP_AUTHORIZATION") authHeader: String?,
        @Field("phone_number") phoneNumber: String,
        @Field("phone_verification_code") verificationCode: String,
    )

    /**
     * A plain DELETE with no form fields and no authorization header parameter, unlike the add and
     * edit call.
     */
    @DELETE("users/{userId}/account/phone_number")
    suspend fun deletePhoneNumber(@Path("userId") userId: String)

    /**
     * Sends the same two form fields as addOrEditPhoneNumber, but to change_requests, and has no
     * authorization header parameter.
     */
    @FormUrlEncoded
    @POST("users/{userId}/account/phone_number/change_requests")
    suspend fun requestPhoneNumberChange(
        @Path("userId") userId: String,
        @Field("phone_number") phoneNumber: String,
        @Field("phone_verification_code") verificationCode: String,
    )

    /**
     * Each map entry becomes its own form field. Retrofit throws if the map, a key or a value is
     * null.
     */
    @FormUrlEncoded
    @POST("users/{userId}/mf_token")
    suspend fun getMfToken(
        @Path("userId") userId: String,
        @FieldMap fieldMap: Map<String, String>
    ): MultiFactorToken

    @GET("users/{user_id}/seller_inventory_metrics/seller_inventory_summary")
    suspend fun getSellerInventorySummary(
        @Path("user_id") userId: String,
        @Query("time_window") timeWindow: String,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @Query("granularity") granularity: String,
    ): InventorySummaryContainer

    /**
     * group_by and sort_by are encoded the same way as in the summary call, and limit goes as
     * decimal text. Unlike the sales brand call, there is no time_window here.
     */
    @GET("users/{user_id}/seller_inventory_metrics/seller_inventory_brand_insights")
    suspend fun getSellerInventoryBrandInsights(
        @Path("user_id") userId: String,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @AsJson @Query("sort_by") sortBy: List<List<String>>,
        @Query("limit") limit: Int,
    ): InventoryBrands

    /**
     * Sends only the user id, with no window, grouping or sort parameters.
     */
    @GET("users/{user_id}/seller_inventory_metrics/seller_inventory_current_stats")
    suspend fun getSellerInventoryStats(
        @Path("user_id") userId: String,
    ): InventoryStatsContainer

    /**
     * sortBy is nullable, and null leaves sort_by out of the URL. filters and group_by are sent on
     * every request.
     */
    @GET("users/{user_id}/seller_inventory_metrics/seller_inventory_listing_insights")
    suspend fun getSellerInventoryListingInsights(
        @Path("user_id") userId: String,
        @AsJson @Query("filters") filters: FiltersPayload,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @AsJson @Query("sort_by") sortBy: List<List<String>>?,
    ): InventoryListingsContainer

    // Address Related
    @FormUrlEncoded
    @POST("users/{userId}/addresses")
    suspend fun postNewAddress(
        @Path("userId") userId: String,
        @AsJson @Field("address") address: AddressPayload,
        @Field("flow_type") flowType: String,
        @FieldMap fieldMap: Map<String, Boolean>
    ): NewAddressResponseContainer

    /**
     * Has the same form as the address POST above, plus an address id in the path and no response
     * body. The fieldMap entries become extra form fields whose Booleans are written as "true" or
     * "false".
     */
    @FormUrlEncoded
    @POST("users/{userId}/addresses/{addressId}")
    suspend fun updateAddress(
        @Path("userId") userId: String,
        @Path("addressId") addressId: String,
        @AsJson @Field("address") address: AddressPayload,
        @Field("flow_type") flowType: String,
        @FieldMap fieldMap: Map<String, Boolean>
    )


    /**
     * Identifies the address only through the path pair.
     */
    @DELETE("users/{userId}/addresses/{addressId}")
    suspend fun deleteAddress(
        @Path("userId") userId: String,
        @Path("addressId") addressId: String
    )

    @FormUrlEncoded
    @PUT("users/{userId}/addresses/{addressId}/default")
    suspend fun setDefaultAddress(
        @Path("userId") userId: String,
        @Path("addressId") addressId: String,
        @FieldMap fieldMap: Map<String, Boolean>
    )

    /**
     * flowType and flowEntityId are nullable, and a null leaves that query parameter out of the
     * URL.
     */
    @GET("users/{userId}/addresses")
    suspend fun getMyAddresses(
        @Path("userId") userId: String,
        @Query("flow_type") flowType: String?,
        @Query("flow_entity_id") flowEntityId: String?
    ): MyAddressContainer

    /**
     * Because this is a GET, the AddressPayload is carried in the URL as the address query value
     * instead of in a body.
     */
    @GET("addresses")
    suspend fun getAddressConfirmation(
        @AsJson @Query("address") address: AddressPayload,
        @Query("flow_type") flowType: String
    ): AddressCheckerResults

    // User Follow

    /**
     * Follow a User.
     *
     * @param followeeId User who is going to be followed.
     * @param userId User who is following.
     *
     * @return empty result
     */
    @PUT("users/{followeeid}/followers/{userId}")
    suspend fun followUser(
        @Path("followeeid") followeeId: String,
        @Path("userId") userId: String
    )

    /**
     * Un Follow a User.
     *
     * @param followeeId User who is getting un follow.
     * @param userId User who is doing un-follow.
     *
     * @return empty result
     */
    @DELETE("users/{followeeid}/followers/{userId}")
    suspend fun unFollowUser(
        @Path("followeeid") followeeId: String,
        @Path("userId") userId: String
    )

    @GET("users/{userId}/external_services/banner_content")
    suspend fun getShareBannerImage(
        @Path("userId") userId: String,
        @AsJson @Query("data") payload: ShareBannerPayload
    ): ShareBanner

    /**
     * Although the name starts with get, this is a form POST. ext_user_ids is a single String
     * field, so several ids have to be combined into one string by the caller.
     */
    @FormUrlEncoded
    @POST("users/{userId}/connections/{extServiceId}")
    suspend fun getFacebookConnections(
        @Path("userId") userId: String,
        @Path("extServiceId") externalServiceId: String,
        @Field("ext_user_ids") externalUserIds: String
    ): UserReferenceList

    /**
     * A PUT with no body: the service ids and event ids are each sent as one query string.
     */
    @PUT("users/{userId}/shared_posts/{listingId}")
    suspend fun shareListing(
        @Path("userId") userId: String,
        @Path("listingId") listingId: String,
        @Query("ext_service_ids") externalServices: String,
        @Query("event_ids") eventsIds: String
    )

    /**
     * This is the sales counterpart of getSellerInventorySummary and takes the same four
     * arguments, encoded the same way.
     */
    @GET("users/{user_id}/seller_order_metrics/seller_order_summary")
    suspend fun getSellerSalesSummary(
        @Path("user_id") userId: String,
        @Query("time_window") timeWindow: String,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @Query("granularity") granularity: String,
    ): SalesSummaries

    /**
     * Unlike getSellerInventoryBrandInsights, this call also sends time_window along with
     * group_by, sort_by and limit.
     */
    @GET("users/{user_id}/seller_order_metrics/seller_order_brand_insights")
    suspend fun getSellerSalesBrandInsights(
        @Path("user_id") userId: String,
        @Query("time_window") timeWindow: String,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @AsJson @Query("sort_by") sortBy: List<List<String>>,
        @Query("limit") limit: Int,
    ): SalesBrands


    @GET("users/{user_id}/seller_order_metrics/seller_order_sales_insights")
    suspend fun getSellerSalesInsights(
        @Path("user_id") userId: String,
        @Query("time_window") timeWindow: String,
        @AsJson @Query("filters") filters: FiltersPayload,
        @AsJson @Query("group_by") groupBy: List<List<String>>,
        @AsJson @Query("sort_by") sortBy: List<List<String>>?,
    ): SalesInsightsContainer

    /**
     * Has no filters or sort parameters, only a time window and the nested group_by list.
     */
    @GET("users/{user_id}/seller_order_metrics/seller_order_order_insights")
    suspend fun getSellerOrdersInsights(
        @Path("user_id") userId: String,
        @Query("time_window") timeWindow: String,
        @AsJson @Query("group_by") groupBy: List<List<String>>
    ): SalesOrdersContainer

    /**
     * Follows the same pattern as getSellerRelationships, with a facets payload as the request
     * query value.
     */
    @GET("users/{userId}/relationships/facets")
    suspend fun getSellerRelationshipsFacets(
        @Path("userId") userId: String,
        @AsJson @Query("request") payload: RelationshipsFacetsPayload
    ): RelationshipsFacets

    /**
     * The phone number and its code are posted together as two form fields.
     */
    @FormUrlEncoded
    @POST("users/{userId}/messaging_phone_numbers")
    suspend fun addMessagingPhoneNumber(
        @Path("userId") userId: String,
        @Field("phone_number") number: String,
        @Field("code") code: String
    )

    @GET("users/{userId}/suggested_brands")
    suspend fun getSuggestBrandsForUser(@Path("userId") userId: String): AllBrands

    /** The users the user has dealt with most recently, for direct shares. */
    @GET("users/{userId}/interactions")
    suspend fun getUserInteractions(@Path("userId") userId: String): UserInteractions

    /**
     * The Boolean form field is sent as "true" or "false".
     */
    @FormUrlEncoded
    @PUT("users/{userId}/show_host_certification")
    suspend fun updateShowHostCertified(
        @Path("userId") userId: String,
        @Field("certified") isShowHostCertified: Boolean
    )

    /**
     * Both ids are path segments: the owner of the settings first, then the subscribed user.
     */
    @GET("users/{userId}/closet_notification_settings/{subscribedUserId}")
    suspend fun getClosetNotificationSettings(
        @Path("userId") userId: String,
        @Path("subscribedUserId") subscribedUserId: String
    ): UserClosetNotificationSettingsContainer

    @PUT("users/{userId}/closet_notification_settings/{subscribedUserId}/start_show")
    suspend fun updateClosetStartShowSetting(
        @Path("userId") userId: String,
        @Path("subscribedUserId") subscribedUserId: String,
        @Body setting: UserClosetStartShowSetting
    )

    @PUT("users/{userId}/closet_notification_settings/{subscribedUserId}/publish_post")
    suspend fun updateClosetPublishPostSetting(
        @Path("userId") userId: String,
        @Path("subscribedUserId") subscribedUserId: String,
        @Body setting: UserClosetPublishPostSetting
    )

    /**
     * This POST and the DELETE below share one path, so both take the blocking user's id first and
     * the blocked user's id second.
     */
    @POST("users/{userId}/blocked_users/{blockedUserId}")
    suspend fun blockUser(
        @Path("userId") userIdBlocking: String,
        @Path("blockedUserId") userIdToBlock: String
    )

    @DELETE("users/{userId}/blocked_users/{blockedUserId}")
    suspend fun unblockUser(
        @Path("userId") userIdBlocking: String,
        @Path("blockedUserId") userIdToBlock: String
    )

    /**
     * The reason is sent as a form field, and the two ids fill the path in the same order as in
     * blockUser.
     */
    @FormUrlEncoded
    @POST("users/{userId}/reported_users/{reportedUserId}")
    suspend fun reportUser(
        @Path("userId") userIdReporting: String,
        @Path("reportedUserId") userIdToReport: String,
        @Field("reason") reason: String
    )

    /** type is "received" or "submitted". */
    @GET("users/{userId}/love_notes/{type}")
    suspend fun getLoveNotes(
        @Path("userId") userId: String,
        @Path("type") type: String
    ): LoveNoteContainer

    @GET("users/{userId}/meet_the_posher")
    suspend fun getMeetThePosherPost(@Path("userId") userId: String): ListingDetails

    /**
     * fields is a single query string; getBrandsViewed below has the same shape but reads the
     * viewed list.
     */
    @GET("users/{userId}/brands/following")
    suspend fun getBrandsFollowing(
        @Path("userId") userId: String,
        @Query("fields") fields: String
    ): SharedBrandContainer

    @GET("users/{userId}/brands/viewed")
    suspend fun getBrandsViewed(
        @Path("userId") userId: String,
        @Query("fields") fields: String
    ): SharedBrandContainer

    @GET("users/{userId}/identity_verification")
    suspend fun verificationStatus(@Path("userId") userId: String): IdentityVerificationStatus

    @GET("users/{userId}/qr_code")
    suspend fun getQRCode(@Path("userId") userId: String): QRResponse

    /** nonceFor names what the attestation is for, e.g. the app's integrity check. */
    @FormUrlEncoded
    @POST("devices/{deviceId}/attestation_nonces")
    suspend fun getAttestationNonce(
        @Path("deviceId") deviceId: String,
        @Field("nonce_for") nonceFor: String
    ): DeviceAttestationNonce

    /**
     * Returns the same UserInteractions type as getUserInteractions, but reads it from
     * shared_users.
     */
    @GET("users/{userId}/shared_users")
    suspend fun getPoshersShared(@Path("userId") userId: String): UserInteractions

    /** The listings the user shared, newest first. */
    @GET("users/{userId}/shared_posts")
    suspend fun getSharedPosts(@Path("userId") userId: String): ListingSummariesContainer

    /** One page of the user's purchases that can be relisted; nextMaxId is the page cursor. */
    @GET("users/{userId}/reposh_purchases")
    suspend fun getReposhPurchases(
        @Path("userId") userId: String,
        @Query("max_id") nextMaxId: String
    ): ListingSummariesContainer

    /** Checks the sign-up fields named in the form's validate_fields, each with its own result. */
    @FormUrlEncoded
    @POST("users/validations")
    suspend fun validateSignup(@FieldMap fields: Map<String, String>): SignupValidations
}
