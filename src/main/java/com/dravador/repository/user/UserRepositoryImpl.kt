/*
 * Implements the user repository as a thin suspend layer over the UserService HTTP interface,
 * where most methods forward their arguments to one service call and return its result. A few
 * methods build request data first: ordered form and query maps for login, Gson JSON strings for
 * prices and shipping discounts, UTC instant strings for event ranges, and multipart parts with an
 * optional JPEG file for signup. Several calls take the signed-in user id from the session instead
 * of from a parameter. Direct-share interactions come from the controller's cache when it holds
 * them, and are otherwise loaded through a callback that is bridged into a coroutine.
 */
package com.dravador.repository.user

import android.net.Uri

import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.DirectShareUsersController
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.data_model.models.AllParties
import com.dravador.data_model.models.EventAndRemindersList
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data.models.ListingsSuggestionContainer
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.Referral
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.data.models.UserInteractions
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.models.earning.Earnings
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.http.api.PMApiError
import com.dravador.http.api.v3.service.UserService
import com.dravador.listing.summary.models.ListingSummaryContainer
import com.dravador.search.searchfragment.models.SavedSearchResponse
import com.dravador.models.signup.UserSignupInfo
import com.dravador.notifications.PMNotificationManager
import com.dravador.user.SuggestedUserName
import com.dravador.user.UserInfo
import com.dravador.utils.convertToPartList
import com.dravador.utils.convertToStringMap
import com.dravador.utils.filterMapByNull
import com.squareup.anvil.annotations.ContributesBinding

import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * SingleIn scopes this class to AppComponent, so the component hands out one shared instance.
 * ContributesBinding registers it as that component's UserRepository binding, and all
 * collaborators arrive through the injected constructor.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class UserRepositoryImpl @Inject constructor(
    private val userService: UserService,
    private val gson: Gson,
    private val session: PMApplicationSession,
    private val directShareUsersController: DirectShareUsersController
):UserRepository {

    override suspend fun getJustPickedListings(
        userId: String,
        maxId: String?,
        count:Int
    ):ListingsSuggestionContainer {
        // The service call takes count before maxId, which is the reverse of this method's
        // parameter order.
        return userService.getJustPickedListings(
            userId,
            count,
            maxId
        )
    }

    override suspend fun getLastSeenListings(
        userId: String,
        summarize: Boolean,
        count: Int,
        maxId: String?
    ):ListingSummaryCollection {
        return userService.getLastSeenListings(
            userId,
            summarize,
            count,
            maxId
        )
    }

    override suspend fun getLikedListings(
        userId: String?,
        searchTrigger: String?,
        maxId: String?,
        summarize: String?
    ): ListingSummaryContainer {
        // Arguments go out as userId, summarize, maxId, searchTrigger, which differs from this
        // method's parameter order. All of them are nullable strings, so a swap here would still
        // compile and would send the wrong values.
        return userService.getLikedListings(
            userId,
            summarize,
            maxId,
            searchTrigger
        )
    }

    override suspend fun getLikedListingsFiltered(
        userId: String?,
        filterQuery: String?,
        searchTrigger: String?,
        maxId: String?,
        summarize: String?
    ): ListingSummaryContainer {
        // This uses the same reordering as the unfiltered call, with filterQuery inserted after
        // summarize.
        return userService.getLikedListingsFiltered(
            userId,
            summarize,
            filterQuery,
            maxId,
            searchTrigger
        )
    }

    override suspend fun getLikedFacets(
        userId: String?,
        filterQuery: String?
    ): ListingSummaryContainer {
        // Facets reuse the filtered-likes call with summarize fixed to "true" and no maxId or
        // searchTrigger, so results are selected by the filter alone.
        return userService.getLikedListingsFiltered(
            userId,
            "true",
            filterQuery
        )
    }


    override suspend fun getNewsFeed(
        userId: String?,
        filter: String?,
        maxId: String?
    ): Feed {
        return userService.getNewsFeed(userId, filter, maxId)
    }

    override suspend fun markNotificationAsRead(userId: String?, notificationId: String) {
        userService.markNotificationAsRead(userId, notificationId)
    }

    override suspend fun getUsersInteractions(userId: String?, requestFor: String?): UserInteractions {
       return userService.getUsersInteractions(userId, requestFor)
    }

    override suspend fun postListingComment(listingId: String?, comment: String): Comment {
        return userService.postListingComment(listingId, comment)
    }

    /**
     * Bundle comments come in two forms: this one addresses the bundle by buyer and seller ids,
     * and the next one by bundle id alone.
     */
    override suspend fun postBundleV2Comment(
        buyerId: String?,
        sellerId: String?,
        comment: String
    ): Comment {
        return userService.postBundleV2Comment(buyerId, sellerId, comment)
    }


    override suspend fun postBundleV3Comment(bundleId: String?, comment: String): Comment {
        return userService.postBundleV3Comment(bundleId, comment)
    }

    /**
     * The user id comes from the session instead of from a caller argument, so this needs a
     * signed-in user.
     */
    override suspend fun getEventsAndReminders(): EventAndRemindersList {
        val user = session.requireUserId()
        return userService.getEventsAndReminders(user)
    }

    override suspend fun getOrder(userId: String, orderId: String, clientInfo: String): PMOrderContainer =
        userService.getOrder(userId, orderId, clientInfo)

    override suspend fun postOrder(userId: String, orderId: String, body: Map<String, String>): PMOrderContainer =
        userService.postOrder(userId, orderId, body)

    override suspend fun postOffer(userId: String, offerId: String, body: Map<String, String>): PMOfferContainer =
        userService.postOffer(userId, offerId, body)

    override suspend fun getEvents(
        sDate: ZonedDateTime,
        eDate: ZonedDateTime,
        limit: Int
    ): AllParties {
        // ISO_INSTANT converts to UTC and prints with a Z suffix, so 10:00 at offset +02:00
        // becomes 08:00Z. Both bounds are sent in the same zone whatever zones the caller used.
        val startTime = sDate.format(DateTimeFormatter.ISO_INSTANT)
        val endTime = eDate.format(DateTimeFormatter.ISO_INSTANT)
        return userService.getEvents(startTime, endTime, limit)
    }

    override suspend fun postDataSaleOptOutFlag(
        userId: String?,
        isChecked: Int,
        deviceId: String?
    ) {
        userService.postDataSaleOptOutFlag(
            userId,
            isChecked,
            deviceId
        )
    }

    override suspend fun postVisitorOptOutFlag(
        requestType: String?,
        visitorId: String?,
        deviceId: String?,
        domain: String?
    ) {
        userService.postVisitorOptOutFlag(
            requestType,
            visitorId,
            deviceId,
            domain
        )
    }

    override suspend fun getUserStories(userId: String?): Feed {
        return userService.getStoriesForUser(userId)
    }

    override suspend fun getPreSearchFeed(userId: String?): Feed {
        return userService.getPreSearchFeed(userId)
    }

    override suspend fun postPinterestBoardsUpdate(
        userId: String?,
        fieldMap: Map<String, String>
    ) {
        userService.postPinterestBoardsUpdate(userId, fieldMap)
    }

    override suspend fun blockUser(complainantUserId: String?, complainee: String) {
        userService.blockUser(complainantUserId, complainee)
    }

    override suspend fun logout(authSessionId: String) {
        userService.logout(authSessionId)
    }

    /**
     * Password login builds an insertion-ordered form body and query map, then sends both in a
     * single service call.
     */
    override suspend fun loginAndGetUserInfo(
        username: String?,
        password: String?,
        captchaResponse: String?,
        hash: Map<String, Any>,
        countryCode: String?,
        deviceAttestation: String?
    ): UserInfo {

        // user_handle and password are always put, even when null. The attestation is added only
        // when it is not null or blank. Hash entries are converted to strings and merged last, so
        // a hash key equal to an earlier key replaces that value.
        val fieldsMap = LinkedHashMap<String, Any?>().apply {
            put("user_handle", username)
            put(PASSWORD, password)
            if (!deviceAttestation.isNullOrBlank()) {
                put(DEVICE_ATTESTATION, deviceAttestation)
            }
            if (hash.isNotEmpty()) {
                putAll(hash.convertToStringMap())
            }
        }

        val queryMap = LinkedHashMap<String, String?>().apply {

            // A captcha answer adds two query parameters together: the render flag and the
            // response token.
            if (captchaResponse != null) {
                put("render_captcha", "true")
                put("g-recaptcha-response", captchaResponse)
            }
            // The push token is added only when the session holds a non-empty value, so an empty
            // string is treated like null.
            session.gcmRegId?.let {
                if (it.isNotEmpty()) {
                    put("push_token", it)
                }
            }
            // The country code key is always present, with a null value when none was given.
            put("temp_country_code", countryCode)
        }

        return userService.loginAndGetUserInfo(
            queryMap,
            fieldsMap
        )

    }

    /**
     * Token-based login uses the same map layout as the password login, with entry_token in place
     * of the handle and password and no captcha parameters.
     */
    override suspend fun loginAndGetUserInfo(
        entryToken: String?,
        hash: Map<String, Any>,
        countryCode: String?,
        deviceAttestation: String?
    ): UserInfo {

        val fieldsMap = LinkedHashMap<String, Any?>().apply {
            put(ENTRY_TOKEN, entryToken)
            // This check is isNullOrEmpty, so, unlike the password login, a whitespace-only
            // attestation is still sent.
            if (!deviceAttestation.isNullOrEmpty()) {
                put(DEVICE_ATTESTATION, deviceAttestation)
            }
            if (hash.isNotEmpty()) {
                putAll(hash.convertToStringMap())
            }
        }

        val queryMap = LinkedHashMap<String, String?>().apply {

            session.gcmRegId?.let {
                if (it.isNotEmpty()) {
                    put("push_token", it)
                }
            }
            put("temp_country_code", countryCode)
        }

        return userService.loginAndGetUserInfo(
            queryMap,
            fieldsMap
        )

    }

    /**
     * This overload builds no maps and hands userId, the attestation and the auth header straight
     * to the service.
     */
    override suspend fun loginAndGetUserInfo(
        userId: String?,
        deviceAttestation: String?,
        authHeader: String?
    ): UserInfo {
        return userService.loginAndGetUserInfo(
            userId,
            deviceAttestation,
            authHeader
        )
    }

    override suspend fun followUser(followeeId: String?, userId: String?) {
        userService.followUser(followeeId, userId)
    }

    override suspend fun getListingEarnings(
        userId: String?,
        price: Money?,
        discount: Money?,
        listingId: String?
    ): Earnings {
        // Gson serializes the price to JSON text, and a null price becomes the literal text null.
        // The discount is serialized only when present, so a missing discount is passed as null.
        // Mode "post" pairs with the listing id, and the data field of the returned container is
        // the result.
        val priceText = gson.toJson(price)
        val discountText = discount?.let {gson.toJson(it) }
        return userService.getEarnings(
            userId,
            "post",
            priceText,
            discountText,
            listingId
        ).data
    }

    /**
     * Counter-offer earnings use the same service call in "offer" mode, with no discount and the
     * offer id in the slot the listing variant uses for the listing id.
     */
    override suspend fun getCounterOfferEarnings(
        userId: String?,
        offerId: String?,
        price: Money?
    ): Earnings {
        val priceText = gson.toJson(price)
        val earningsContainer = userService.getEarnings(
            userId,
            "offer",
            priceText,
            null,
            offerId
        )

        return earningsContainer.data
    }

    override suspend fun postSearchVisibilityFlag(userId: String, searchVisibility: Int) {
        userService.postSearchVisibilityFlag(userId, searchVisibility)

    }

    override suspend fun shareListing(
        userId: String?,
        listingId: String?,
        externalServices: String?,
        eventsIds: String?,
        message: String?,
        bulkAction: Boolean
    ) {
        userService.shareListing(
            userId,
            listingId,
            externalServices,
            eventsIds,
            message,
            bulkAction
        )
    }

    /**
     * Bridges the controller's callback API into a suspend call. On success it reads the
     * interactions the controller has just cached, and requireNotNull throws
     * IllegalArgumentException inside the callback if that field is still null. On error it
     * cancels the continuation with the API error's exception as the cause, so the caller fails
     * instead of receiving a value.
     */
    private suspend fun getUserInteractionsLegacy():UserInteractions {

        return suspendCancellableCoroutine { continuation ->
            val loadCompletion = object : DirectShareUsersController.DirectShareLoadCompletionListener {
                override fun success() {
                    val info = requireNotNull(directShareUsersController.userInteractions)

                    continuation.resume(info)
                }

                override fun error(error: PMApiError) {
                    continuation.cancel(error.exception)
                }
            }
            // The load starts only after the listener exists and from inside the suspend block, so
            // the continuation is in place before any callback can fire.
            directShareUsersController
                .getDirectShareUsersFromServer(loadCompletion)
        }
    }


    override suspend fun getUserInteractionsList(
        userId: String?,
        requestFor: String?
    ): UserInteractions {
        // The cached list takes precedence, and the network load runs only when the controller
        // holds no interactions yet.
        return directShareUsersController.userInteractions?:getUserInteractionsLegacy()
    }

    override suspend fun updateUserInteractionList(buyerId: String?, sellerId: String?, requestFor: String?) {
        // Looks up the buyer in the seller's interaction list. A buyer found at index 3, for
        // example, leads to bringUserAtIndexToFront(3) on the controller. indexOfFirst returns -1
        // when no entry matches, and in that case the NEW_DIRECT_SHARE_USERS_ON_SERVER
        // notification is fired instead of any reordering.
        val userInteraction = getUserInteractionsList(sellerId, requestFor)
        val idx = userInteraction.data.indexOfFirst { it.userId == buyerId }
        if(idx != -1) {
            directShareUsersController.bringUserAtIndexToFront(idx)
        } else {
            PMNotificationManager.fireNotification(
                "com.dravador.intents.NEW_DIRECT_SHARE_USERS_ON_SERVER"
            )
        }

    }

    override suspend fun getReferralCode(userId: String): Referral {
        return userService.getReferralCode(userId)
    }

    /**
     * Both shipping-discount lookups use the session user id. This one asks the all-discounts call
     * for the "offer" scope, while the next passes "bundle" and two null arguments to a different
     * service call.
     */
    override suspend fun getAllListingSellerShippingDiscounts(): SellerShippingDiscounts {
        val user = session.requireUserId()
        return userService.getAllSellerShippingDiscounts(user, "offer")
    }

    override suspend fun getShopperBundleSellerShippingDiscounts(): SellerShippingDiscounts {
        val user = session.requireUserId()
        return userService.getSellerShippingDiscounts(user, "bundle", null, null)
    }

    /**
     * The price goes out as Gson's JSON text of the Money, as the earnings calls send it; the
     * object type tells the server what the discount would apply to.
     */
    override suspend fun getListingSellerShippingDiscounts(price: Money, listingId: String?): SellerShippingDiscounts =
        userService.getSellerShippingDiscounts(session.requireUserId(), "post", listingId, gson.toJson(price))

    override suspend fun getBundleSellerShippingDiscounts(price: Money, bundleId: String?): SellerShippingDiscounts =
        userService.getSellerShippingDiscounts(session.requireUserId(), "bundle", bundleId, gson.toJson(price))

    override suspend fun getOfferSellerShippingDiscounts(price: Money, listingId: String?): SellerShippingDiscounts =
        userService.getSellerShippingDiscounts(session.requireUserId(), "offer", listingId, gson.toJson(price))

    /**
     * Same earnings call as getListingEarnings, in "bundle" mode with the bundle id as the object.
     */
    override suspend fun getBundleOfferEarnings(userId: String?, bundleId: String?, price: Money?, discount: Money?): Earnings =
        userService.getEarnings(userId, "bundle", gson.toJson(price), discount?.let { gson.toJson(it) }, bundleId).data

    /**
     * Same earnings call in "offer_to_likers" mode, with the listing as the object.
     */
    override suspend fun getOfferToLikersEarnings(userId: String?, listingId: String?, price: Money?, discount: Money?): Earnings =
        userService.getEarnings(userId, "offer_to_likers", gson.toJson(price), discount?.let { gson.toJson(it) }, listingId).data

    override suspend fun getSavedSearches(userId: String): SavedSearchResponse = userService.getSavedSearches(userId)

    override suspend fun deleteSavedSearch(userId: String, serverId: String) {
        userService.deleteSavedSearch(userId, serverId)
    }

    override suspend fun postStoriesAutoShareOptOutFlag(userId: String, optedIn: Boolean) {
        userService.postStoriesAutoShareOptOutFlag(userId, optedIn)
    }

    /**
     * Drafts are always those of the signed-in user.
     */
    override suspend fun getAllDrafts(): ListingSummaryContainer {
        val user = session.requireUserId()
        return userService.getAllDrafts(user)
    }

    override suspend fun getUserCloset(
        userId: String?,
        shouldBeSummarized: String?,
        count: String?,
        nextPageValue: String?,
        trackingLabel: String?
    ): ListingSummaryCollection {
        return userService.getUserCloset(
            userId,
            shouldBeSummarized,
            count,
            nextPageValue,
            trackingLabel
        )
    }

    /**
     * The service call takes trackingLabel before nextPageValue, which is the reverse of this
     * method's parameter order.
     */
    override suspend fun getUserClosetFiltered(
        userId: String?,
        filterQuery: String?,
        nextPageValue: String?,
        trackingLabel: String?,
        summarize: String?,
        count: String?
    ): ListingSummaryContainer {
        // Always queries the signed-in user's closet.
        return userService.getUserClosetFiltered(
            session.requireUserId(),
            filterQuery,
            trackingLabel,
            nextPageValue,
            summarize,
            count
        )
    }

    /**
     * Queries the given user's closet rather than the session user's, with no tracking label.
     */
    override suspend fun getUserClosetFilteredWithId(
        userId: String?,
        filterQuery: String?,
        nextPageValue: String?,
        summarize: String?,
        count: String?
    ): ListingSummaryContainer {
        return userService.getUserClosetFiltered(
            userId,
            filterQuery,
            null,
            nextPageValue,
            summarize,
            count
        )
    }

    /**
     * Facets call the filtered closet endpoint with summarize "true", count "0", no tracking label
     * and no page cursor.
     */
    override suspend fun getUserClosetFacets(
        userId: String?,
        filterQuery: String?
    ): ListingSummaryContainer {

        return userService.getUserClosetFiltered(
            userId,
            filterQuery,
            null,
            null,
            "true",
            "0"

        )
    }

    /**
     * Serializes the optional seller shipping discount with Gson and sends it with mode "otl" and
     * the fixed value "3". The user id comes from the session.
     */
    override suspend fun getUserClosetOtlPotentialEarnings(
        filterQuery: String?,
        percentageChange: Float,
        sellerShippingDiscount: SellerShippingDiscount?,
        nextPageValue: String?,
        summarize: String?,
        count: String?
    ): ListingSummaryContainer {
        val user = session.requireUserId()

        val sellerShippingJson = gson.toJson(sellerShippingDiscount)

        return userService.getUserClosetPotentialEarnings(
            user,
            filterQuery,
            percentageChange,
            sellerShippingJson,
            "otl",
            "3",
            nextPageValue,
            summarize,
            count
        )
    }

    /**
     * The edit-price estimate uses the same service call in "price_change" mode, with no shipping
     * JSON and null in the slot where the offer-to-likers variant passes "3".
     */
    override suspend fun getUserClosetEditPricePotentialEarnings(
        filterQuery: String?,
        percentageChange: Float,
        nextPageValue: String?,
        summarize: String?,
        count: String?
    ): ListingSummaryContainer {
        val user = session.requireUserId()

        return userService.getUserClosetPotentialEarnings(
            user,
            filterQuery,
            percentageChange,
            null,
            "price_change",
            null,
            nextPageValue,
            summarize,
            count
        )
    }

    override suspend fun getShopFeed(userId: String?, nextPageMaxValue: String?, trackingLabel: String?): Feed {
        return userService.getShopFeed(userId, nextPageMaxValue, trackingLabel)
    }

    override suspend fun getUserSharesList(
        userId: String?,
        nextPageValue: String?,
        nm: String?,
        summarize: Boolean,
        count: Int
    ): ListingSummaryContainer {
        return userService.getUserSharesList(
            userId,
            nextPageValue,
            nm,
            summarize,
            count
        )
    }

    override suspend fun getFeed(
        userId: String?,
        nextPageMaxValue: String?,
        trackingLabel: String?
    ): Feed {
        return userService.getFeed(userId, nextPageMaxValue, trackingLabel)
    }

    override suspend fun getAccountFeed(userId: String?): Feed {
        return userService.getAccountFeed(userId)
    }

    override suspend fun like(listingId: String?) {
        userService.like(listingId)
    }

    override suspend fun unlike(listingId: String?) {
        userService.unlike(listingId)
    }

    override suspend fun unfollowUser(followeeId: String?, userId: String?) {
        userService.unfollowUser(followeeId, userId)
    }

    override suspend fun getSuggestedUsernames(
        firstName: String?,
        lastName: String?,
        email: String?
    ): SuggestedUserName {
        return userService.getSuggestedUsernames(
            firstName,
            lastName,
            email
        )
    }

    override suspend fun createNewUser(
        queryMap: Map<String, String>,
        signupInfo: UserSignupInfo,
        deeplinkHash: Map<String, Any>?,
        avatarImage: Uri?,
        isDataSaleBlocked: Int?
    ): UserInfo {

        // Signup fields, including the optional deeplink hash, are keyed by the companion's form
        // names. The map goes through filterMapByNull and then convertToPartList to become
        // multipart parts.
        val bodyPartItems = mapOf(
            USERNAME to signupInfo.username,
            PASSWORD to signupInfo.password,
            FIRST_NAME to signupInfo.firstName,
            LAST_NAME to signupInfo.lastName,
            EMAIL to signupInfo.email,
            GENDER to signupInfo.gender,
            REFERRAL_CODE to signupInfo.referralCode,
            IOBB to signupInfo.iobb,
            EXT_ACCESS_TOKEN to signupInfo.externalAccessToken,
            EXT_ID_TOKEN to signupInfo.externalIdToken,
            EXT_SERVICE_ID to signupInfo.externalServiceId,
            EXT_TOKEN_EXPR to signupInfo.exprDate,
            HOME_DOMAIN to signupInfo.homeDomain,
            ENTRY_TOKEN to signupInfo.entryToken,
            DEVICE_ATTESTATION to signupInfo.deviceAttestation,
            DEEPLINKS to deeplinkHash
        ).filterMapByNull()

        val bodyParts = bodyPartItems.convertToPartList()

        // The avatar Uri's path is used directly as a file path. With no Uri or no path, filePart
        // is null and only the field parts are sent. OkHttp reads the file when the request body
        // is written, so the file must still exist at that time. The part is always named "file",
        // with file name "file.jpg" and type image/jpeg, whatever the real file is called.
        val filePart = avatarImage?.path?.let {
            val file = File(it)
            val requestFile: RequestBody =
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("file", "file.jpg", requestFile)
        }

        return userService.createNewUser(
            queryMap,
            bodyParts,
            filePart,
            isDataSaleBlocked
        )

    }

    /**
     * Holds the form field keys used when building the login and signup request bodies.
     */
    companion object {


        private const val PASSWORD = "password"
        private const val ENTRY_TOKEN = "entry_token"
        /**
         * The attestation value is sent under the device_integrity_hash key in both the login and
         * signup bodies.
         */
        private const val DEVICE_ATTESTATION = "device_integrity_hash"
        private const val USERNAME = "username"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val EMAIL = "email"
        private const val GENDER = "gender"
        private const val REFERRAL_CODE = "referral_code"
        private const val DEEPLINKS = "deeplinks"
        private const val IOBB = "iobb"
        private const val EXT_ACCESS_TOKEN = "ext_access_token"
        private const val EXT_ID_TOKEN = "ext_id_token"
        private const val EXT_SERVICE_ID = "ext_service_id"
        private const val EXT_TOKEN_EXPR = "ext_token_expr"
        private const val HOME_DOMAIN = "home_domain"
        private const val POST = "post"
        private const val OFFER = "offer"
        private const val OFFER_TO_LIKERS = "otl"
        private const val PRICE_CHANGE = "price_change"
        private const val BUNDLE = "bundle"
    }


}
