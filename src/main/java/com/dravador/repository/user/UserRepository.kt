/*
 * Declares the suspend-based contract for user operations: three login variants that each yield a
 * UserInfo, plus feeds, closet and liked-listing pages, earnings quotes, comments, follows, likes
 * and privacy flags. Every method must be called from a coroutine. Methods with no return type
 * report only completion, or failure through the coroutine. Most page methods take a nullable
 * cursor (maxId or nextPageValue) that defaults to null, while count and summarize defaults differ
 * from method to method.
 */
package com.dravador.repository.user

import android.net.Uri
import com.dravador.data_model.models.AllParties
import com.dravador.data_model.models.EventAndRemindersList
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data.models.ListingsSuggestionContainer
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.data_model.models.Referral
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.data.models.UserInteractions
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.models.earning.Earnings
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.search.searchfragment.models.SavedSearchResponse
import com.dravador.models.signup.UserSignupInfo
import com.dravador.user.SuggestedUserName
import com.dravador.user.UserInfo
import java.time.ZonedDateTime

interface UserRepository {

    /**
     * Compile-time constants reachable as UserRepository.OFFER_API_VERSION and
     * UserRepository.DIRECT_SHARE without an instance.
     */
    companion object {
        const val OFFER_API_VERSION = "3"
        const val DIRECT_SHARE = "direct_share"
    }

    /**
     * Credential login where all six arguments are required, including the captcha response and
     * device attestation; hash takes values typed as Any.
     */
    suspend fun loginAndGetUserInfo(
        username: String?,
        password: String?,
        captchaResponse: String?,
        hash: Map<String, Any>,
        countryCode: String?,
        deviceAttestation: String?
    ): UserInfo

    /**
     * This overload is chosen when a caller passes exactly three Strings: a userId and an
     * authHeader instead of a username and password.
     */
    suspend fun loginAndGetUserInfo(
        userId: String?,
        deviceAttestation: String?,
        authHeader: String?
    ): UserInfo

    /**
     * Login by entry token, which shares hash, countryCode and deviceAttestation with the
     * credential variant but takes no username or password.
     */
    suspend fun loginAndGetUserInfo(
        entryToken: String?,
        hash: Map<String, Any>,
        countryCode: String?,
        deviceAttestation: String?
    ): UserInfo

    suspend fun logout(authSessionId: String)

    suspend fun getUserInteractionsList(userId: String?, requestFor: String?): UserInteractions

    /**
     * Unlike getUserInteractionsList, requestFor is nullable and defaults to null, so
     * getUsersInteractions(id) compiles with one argument.
     */
    suspend fun getUsersInteractions(userId: String?, requestFor: String? = null): UserInteractions

    suspend fun updateUserInteractionList(buyerId: String?, sellerId: String?, requestFor: String?)

    /**
     * nextPageMaxValue has no default and is non-null, so even the first request needs an explicit
     * value; trackingLabel defaults to fd2.
     */
    suspend fun getFeed(
        userId: String?,
        nextPageMaxValue: String?,
        trackingLabel: String? = "fd2",
    ): Feed

    /**
     * The cursor is optional here, so getShopFeed(userId) passes a null cursor and the shop_fd
     * label.
     */
    suspend fun getShopFeed(
        userId: String?,
        nextPageMaxValue: String? = null,
        trackingLabel: String? = "shop_fd"
    ): Feed

    suspend fun getNewsFeed(
        userId: String?,
        filter: String?,
        maxId: String? = null,
    ): Feed

    suspend fun getAccountFeed(userId: String?): Feed

    suspend fun getPreSearchFeed(
        userId: String?,
    ): Feed

    suspend fun getUserStories(
        userId: String?,
    ): Feed

    /**
     * Defaults ask for a summarized page of 50 with no maxId; count is an Int here, while the
     * closet methods take counts as Strings.
     */
    suspend fun getLastSeenListings(
        userId: String,
        summarize: Boolean = true,
        count: Int = 50,
        maxId: String? = null
    ): ListingSummaryCollection

    /**
     * Flags and counts are Strings, so callers pass "true" and "40" rather than a Boolean or Int.
     */
    suspend fun getUserCloset(
        userId: String?,
        shouldBeSummarized: String? = "true",
        count: String? = "40",
        nextPageValue: String? = null,
        trackingLabel: String? = null
    ): ListingSummaryCollection

    suspend fun getLikedListings(
        userId: String?,
        searchTrigger: String?,
        maxId: String? = null,
        summarize: String? = "true"
    ): ListingSummaryContainer

    suspend fun getLikedListingsFiltered(
        userId: String?,
        filterQuery: String?,
        searchTrigger: String?,
        maxId: String? = null,
        summarize: String? = "true"
    ): ListingSummaryContainer

    suspend fun getLikedFacets(userId: String?, filterQuery: String?): ListingSummaryContainer

    suspend fun getUserClosetFiltered(
        userId: String?,
        filterQuery: String?,
        nextPageValue: String? = null,
        trackingLabel: String? = null,
        summarize: String? = "true",
        count: String? = "40"
    ): ListingSummaryContainer

    suspend fun getUserClosetFilteredWithId(
        userId: String?,
        filterQuery: String?,
        nextPageValue: String? = null,
        summarize: String? = "true",
        count: String? = "40"
    ): ListingSummaryContainer

    suspend fun getUserClosetFacets(
        userId: String?,
        filterQuery: String?
    ): ListingSummaryContainer

    /**
     * Takes no userId, unlike the other closet queries, and pairs the filter with a Float
     * percentageChange.
     */
    suspend fun getUserClosetEditPricePotentialEarnings(
        filterQuery: String?,
        percentageChange: Float,
        nextPageValue: String? = null,
        summarize: String? = "true",
        count: String? = "40"
    ): ListingSummaryContainer

    /**
     * Has the same paging defaults as the edit-price variant, plus a required
     * SellerShippingDiscount.
     */
    suspend fun getUserClosetOtlPotentialEarnings(
        filterQuery: String?,
        percentageChange: Float,
        sellerShippingDiscount: SellerShippingDiscount?,
        nextPageValue: String? = null,
        summarize: String? = "true",
        count: String? = "40"
    ): ListingSummaryContainer

    /**
     * Defaults to 20 per request, fewer than the 40 or 50 used by the closet and last-seen calls.
     */
    suspend fun getJustPickedListings(
        userId: String,
        maxId: String? = null,
        count: Int = 20
    ): ListingsSuggestionContainer

    /**
     * nextPageValue is required and non-null here, unlike the closet queries where it defaults to
     * null.
     */
    suspend fun getUserSharesList(
        userId: String?,
        nextPageValue: String?,
        nm: String?,
        summarize: Boolean = true,
        count: Int = 40
    ): ListingSummaryContainer

    suspend fun getAllDrafts(): ListingSummaryContainer
    suspend fun getSuggestedUsernames(
        firstName: String?,
        lastName: String?,
        email: String?
    ): SuggestedUserName

    /**
     * queryMap and deeplinkHash are typed MutableMap, so an implementation may change the caller's
     * maps; avatarImage and isDataSaleBlocked may be null.
     */
    suspend fun createNewUser(
        queryMap: Map<String, String>,
        signupInfo: UserSignupInfo,
        deeplinkHash: Map<String, Any>?,
        avatarImage: Uri?,
        isDataSaleBlocked: Int?
    ): UserInfo

    suspend fun getReferralCode(userId: String): Referral

    suspend fun getCounterOfferEarnings(
        userId: String?,
        offerId: String?,
        price: Money?
    ): Earnings

    suspend fun getListingEarnings(
        userId: String?,
        price: Money?,
        discount: Money?,
        listingId: String?
    ): Earnings

    suspend fun blockUser(complainantUserId: String?, complainee: String)
    suspend fun markNotificationAsRead(userId: String?, notificationId: String)
    suspend fun getEvents(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        count: Int
    ): AllParties

    suspend fun getEventsAndReminders(): EventAndRemindersList

    /** The order as its checkout shows it; clientInfo is the device's payment methods JSON. */
    suspend fun getOrder(userId: String, orderId: String, clientInfo: String): PMOrderContainer

    /** Submits the order with its payment and address fields; the reply is the placed order. */
    suspend fun postOrder(userId: String, orderId: String, body: Map<String, String>): PMOrderContainer

    /** Submits the offer with its payment and address fields; the reply is the submitted offer. */
    suspend fun postOffer(userId: String, offerId: String, body: Map<String, String>): PMOfferContainer
    suspend fun like(listingId: String?)
    suspend fun unlike(listingId: String?)
    suspend fun getAllListingSellerShippingDiscounts(): SellerShippingDiscounts
    suspend fun getShopperBundleSellerShippingDiscounts(): SellerShippingDiscounts

    /** The discounts the signed-in seller may offer on a listing at this price. */
    suspend fun getListingSellerShippingDiscounts(price: Money, listingId: String?): SellerShippingDiscounts

    /** The discounts the signed-in seller may offer with an offer on a bundle at this amount. */
    suspend fun getBundleSellerShippingDiscounts(price: Money, bundleId: String?): SellerShippingDiscounts

    /** The discounts the signed-in seller may offer with an offer to a listing's likers. */
    suspend fun getOfferSellerShippingDiscounts(price: Money, listingId: String?): SellerShippingDiscounts

    /** What the seller earns when an offer of this amount on the bundle is accepted. */
    suspend fun getBundleOfferEarnings(userId: String?, bundleId: String?, price: Money?, discount: Money?): Earnings

    /** What the seller earns when the listing's likers accept an offer of this amount. */
    suspend fun getOfferToLikersEarnings(userId: String?, listingId: String?, price: Money?, discount: Money?): Earnings

    suspend fun getSavedSearches(userId: String): SavedSearchResponse

    suspend fun deleteSavedSearch(userId: String, serverId: String)

    suspend fun postStoriesAutoShareOptOutFlag(userId: String, optedIn: Boolean)

    suspend fun postPinterestBoardsUpdate(
        userId: String?,
        fieldMap: Map<String, String>
    )

    suspend fun postBundleV3Comment(bundleId: String?, comment: String): Comment

    suspend fun postBundleV2Comment(
        buyerId: String?,
        sellerId: String?,
        comment: String
    ): Comment

    suspend fun postListingComment(listingId: String?, comment: String): Comment
    suspend fun postVisitorOptOutFlag(
        requestType: String?,
        visitorId: String?,
        deviceId: String?,
        domain: String?
    )

    /**
     * isChecked is an Int rather than a Boolean, so the caller chooses the numeric value.
     */
    suspend fun postDataSaleOptOutFlag(userId: String?, isChecked: Int, deviceId: String?)

    suspend fun postSearchVisibilityFlag(userId: String, searchVisibility: Int)
    suspend fun followUser(followeeId: String?, userId: String?)
    suspend fun unfollowUser(followeeId: String?, userId: String?)

    /**
     * Only userId and listingId are required; shareListing(user, listing) passes null for
     * externalServices, eventsIds and message, and false for bulkAction.
     */
    suspend fun shareListing(
        userId: String?,
        listingId: String?,
        externalServices: String? = null,
        eventsIds: String? = null,
        message: String? = null,
        bulkAction: Boolean = false
    )

}
