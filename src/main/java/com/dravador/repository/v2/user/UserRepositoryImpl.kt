/*
 * Implements the user repository as a thin adapter over two network service interfaces. Most calls
 * go straight to userService, while the second address check, profile reads and updates, and sale
 * and purchase orders go to userServiceV2. Between caller and service the methods reshape
 * arguments. They fix a type selector such as post, offer or bundle, or a fixed string or version.
 * They wrap single values or id lists inside an outer list. They turn optional Booleans and form
 * fields into maps that hold only the present keys, and they pack local image files into multipart
 * parts. No state is kept beyond the two injected services.
 */
package com.dravador.repository.v2.user

import android.net.Uri

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.MyAddressContainer
import com.dravador.models.address.NewAddressResponseContainer
import com.dravador.models.closetmetrics.inventory.InventoryBrands
import com.dravador.models.closetmetrics.inventory.InventoryListingsContainer
import com.dravador.models.closetmetrics.inventory.InventorySummaryContainer
import com.dravador.models.closetmetrics.sales.SalesBrands
import com.dravador.models.closetmetrics.sales.SalesInsightsContainer
import com.dravador.models.closetmetrics.sales.SalesOrdersContainer
import com.dravador.models.closetmetrics.sales.SalesSummaries
import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.brand.AllBrands
import com.dravador.models.listing.details.ListingDetails
import com.dravador.models.markets.MarketsContainer
import com.dravador.models.my.orders.OrderRequestPayload
import com.dravador.models.myshoppers.ShopperBundlesContainer
import com.dravador.models.signup.SignupFormInfo
import com.dravador.models.user.UserClosetNotificationSettingsContainer
import com.dravador.models.user.UserClosetPublishPostSetting
import com.dravador.models.user.UserClosetStartShowSetting
import com.dravador.models.user.UserInteractions
import com.dravador.models.user.profile.UserProfile
import com.dravador.models.user.profile.UserProfilePayload
import com.dravador.models.user.token.MultiFactorToken
import com.dravador.network.payload.closetmetrics.FiltersPayload
import com.dravador.network.payload.listing.autofill.AutofillListingPayload
import com.dravador.network.payload.myshoppers.RelationshipsFacetsPayload
import com.dravador.network.payload.myshoppers.RelationshipsPayload
import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.network.payload.user.ActiveUserInfoPayload
import com.dravador.network.user.UserService
import com.dravador.network.user.UserServiceV2
import com.squareup.anvil.annotations.ContributesBinding

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Scoped with SingleIn to AppComponent, so one instance is shared per component, and contributed
 * as the binding for UserRepository. Both services arrive through constructor injection.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class UserRepositoryImpl @Inject constructor(
    private val userService: UserService,
    private val userServiceV2: UserServiceV2
) : UserRepository {

    /**
     * Wire-level keys and selector values used when building form maps and choosing request types;
     * they must match what the service endpoints expect.
     */
    companion object {
        /**
         * Form field keys shared by signup validation and the two profile updates; ZIP, GENDER,
         * FIRST_NAME and LAST_NAME are used by more than one of them.
         */
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val EMAIL = "email"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val REFERRAL_CODE = "referral_code"
        private const val VALIDATE_FIELDS = "validate_fields"
        private const val CITY_STATE_ID = "city_state_id"
        private const val STATE = "state"
        private const val ZIP = "zip"
        private const val CITY = "city"
        private const val COLLEGE_NAME = "college_name"
        private const val COLLEGE_ID = "college_id"
        private const val COLLEGE_YEAR = "college_year"
        private const val DESCRIPTION = "description"
        private const val GENDER = "gender"
        private const val WEBSITE = "website"
        private const val ALLOW_NOTIFICATIONS = "allow_notifications"

        /**
         * Type selectors passed as the second argument of the shipping-discount and earnings calls
         * to say whether the id that follows names a listing, an offer or a bundle.
         */
        private const val BUNDLE = "bundle"
        private const val POST = "post"
        private const val OFFER = "offer"

        /**
         * Fixed version string sent only by getShopperBundlePotentialEarnings.
         */
        private const val OFFER_API_VERSION = "3"
    }

    override suspend fun getReposhPurchases(userId: String, nextMaxId: String) =
        userService.getReposhPurchases(userId, nextMaxId)

    /**
     * Sends the post selector, and reorders the arguments into the service's order: user, type,
     * price, then the listing id last.
     */
    override suspend fun getListingShippingDiscounts(userId: String, price: Money, listingId: String) =
        userService.getSellerShippingDiscounts(userId, POST, price, listingId)

    /**
     * Callers pass listingId before price, but the service takes price before the id, so the two
     * are swapped here. The selector is offer, and the id is still a listing id.
     */
    override suspend fun getOfferShippingDiscounts(userId: String, listingId: String, price: Money) =
        userService.getSellerShippingDiscounts(userId, OFFER, price, listingId)

    /**
     * Same call as the listing variant with the bundle selector, so bundleId fills the id slot
     * after price.
     */
    override suspend fun getBundleShippingDiscounts(userId: String, bundleId: String, price: Money) =
        userService.getSellerShippingDiscounts(userId, BUNDLE, price, bundleId)

    /**
     * Earnings use the post selector, and the service order is user, type, price, discount, id.
     */
    override suspend fun getEarningsForListing(userId: String, price: Money, discount: Money?, listingId: String?) =
        userService.getEarnings(userId, POST, price, discount, listingId)

    /**
     * Callers give bundleId first, but it is moved to the last position after price and discount,
     * with the bundle selector.
     */
    override suspend fun getEarningsForBundle(userId: String, bundleId: String, price: Money, discount: Money) =
        userService.getEarnings(userId, BUNDLE, price, discount, bundleId)

    override suspend fun bannerInfo(userId: String, payload: ShareBannerPayload) =
        userService.getShareBannerImage(userId, payload)

    override suspend fun shareListing(userId: String, listingId: String, implicitShareIds: String, eventIds: String) =
        userService.shareListing(userId, listingId, implicitShareIds, eventIds)

    override suspend fun getAutoFillListing(payload: AutofillListingPayload) =
        userService.getAutoFillListing(payload)

    /**
     * Packs the two OTP settings into a two-entry map keyed "iobb" and "call" with the values
     * unchanged, so iobb "a" and call "b" are sent as {iobb=a, call=b}.
     */
    override suspend fun getMfToken(userId: String, iobb: String, call: String): MultiFactorToken {
        val otpSettings = mapOf("iobb" to iobb, "call" to call)

        return userService.getMfToken(userId, otpSettings)
    }

    /**
     * The service takes authHeader before number, so the order is swapped relative to this
     * method's parameters.
     */
    override suspend fun requestPhoneVerification(userId: String, number: String, authHeader: String?) =
        userService.requestPhoneVerificationCode(userId, authHeader, number)

    /**
     * Same swap as requestPhoneVerification: authHeader moves ahead of number, followed by the
     * verification code.
     */
    override suspend fun addOrUpdatePhoneNumber(userId: String, number: String, code: String, authHeader: String?) =
        userService.addOrEditPhoneNumber(userId, authHeader, number, code)

    override suspend fun addMessagingPhoneNumber(userId: String, number: String, code: String) =
        userService.addMessagingPhoneNumber(userId, number, code)

    override suspend fun requestPhoneNumberChange(userId: String, number: String, code: String) =
        userService.requestPhoneNumberChange(userId, number, code)


    override suspend fun deletePhoneNumber(userId: String) = this.userService.deletePhoneNumber(userId)

    /**
     * shareEnabled is forwarded as the given Int; no Boolean mapping happens here, and the Tumblr
     * variant below works the same way.
     */
    override suspend fun postTwitterAutoPostFlag(userId: String, shareEnabled: Int) =
        this.userService.postTwitterAutoPostFlag(userId, shareEnabled)

    override suspend fun postTumblrAutoPostFlag(userId: String, shareEnabled: Int) =
        this.userService.postTumblrAutoPostFlag(userId, shareEnabled)

    /**
     * groupBy is sent as a list holding a one-element list, so "brand" becomes [["brand"]];
     * timeWindow and granularity pass unchanged.
     */
    override suspend fun getSellerSalesSummary(
        userId: String,
        timeWindow: String,
        groupBy: String,
        granularity: String
    ): SalesSummaries =
        this.userService.getSellerSalesSummary(userId, timeWindow, listOf(listOf(groupBy)), granularity)

    /**
     * Both groupBy and sortBy are wrapped the same way, for example [["brand"]] and [["sales"]],
     * and limit is passed as given.
     */
    override suspend fun getSellerSalesBrandInsights(
        userId: String,
        timeWindow: String,
        groupBy: String,
        sortBy: String,
        limit: Int
    ): SalesBrands =
        this.userService.getSellerSalesBrandInsights(
            userId,
            timeWindow,
            listOf(listOf(groupBy)),
            listOf(listOf(sortBy)),
            limit
        )

    /**
     * sortBy is optional. When it is null the service receives null rather than a wrapped list,
     * and when it is set it is wrapped like groupBy. filters passes through unchanged.
     */
    override suspend fun getSellerSalesInsights(
        userId: String,
        timeWindow: String,
        filters: FiltersPayload,
        groupBy: String,
        sortBy: String?
    ): SalesInsightsContainer =
        this.userService.getSellerSalesInsights(
            userId,
            timeWindow,
            filters,
            listOf(listOf(groupBy)),
            sortBy?.let { listOf(listOf(sortBy)) }
        )

    /**
     * Only groupBy is wrapped; there is no sort or granularity parameter for order insights.
     */
    override suspend fun getSellerOrdersInsights(
        userId: String,
        timeWindow: String,
        groupBy: String
    ): SalesOrdersContainer =
        this.userService.getSellerOrdersInsights(userId, timeWindow, listOf(listOf(groupBy)))

    /**
     * Mirrors getSellerSalesSummary for inventory, with the same single-element nested wrapping of
     * groupBy.
     */
    override suspend fun getSellerInventorySummary(
        userId: String,
        timeWindow: String,
        groupBy: String,
        granularity: String
    ): InventorySummaryContainer =
        this.userService.getSellerInventorySummary(userId, timeWindow, listOf(listOf(groupBy)), granularity)

    override suspend fun getSellerInventoryStats(userId: String) =
        this.userService.getSellerInventoryStats(userId)

    /**
     * Unlike the sales brand insights, inventory brand insights take no timeWindow; groupBy and
     * sortBy are still each wrapped in a nested list.
     */
    override suspend fun getSellerInventoryBrandInsights(
        userId: String,
        groupBy: String,
        sortBy: String,
        limit: Int
    ): InventoryBrands =
        this.userService.getSellerInventoryBrandInsights(
            userId,
            listOf(listOf(groupBy)),
            listOf(listOf(sortBy)),
            limit
        )

    /**
     * Same null handling of sortBy as getSellerSalesInsights, but without a timeWindow argument.
     */
    override suspend fun getSellerInventoryListingInsights(
        userId: String,
        filters: FiltersPayload,
        groupBy: String,
        sortBy: String?
    ): InventoryListingsContainer =
        this.userService.getSellerInventoryListingInsights(
            userId,
            filters,
            listOf(listOf(groupBy)),
            sortBy?.let { listOf(listOf(sortBy)) })


    override suspend fun getMilestone(userId: String, milestoneType: String) =
        this.userService.getMilestone(userId, milestoneType)


    override suspend fun getSellerRelationships(userId: String, payload: RelationshipsPayload)
            = userService.getSellerRelationships(userId, payload)


    override suspend fun getSellerRelationshipsFacets(userId: String, payload: RelationshipsFacetsPayload)
            = userService.getSellerRelationshipsFacets(userId, payload)

    override suspend fun getPinterestSettings(userId: String)
            = userService.getPinterestSettings(userId)

    /**
     * All seventeen flags are Booleans passed positionally in the same order as this signature.
     * Reordering either side would not be caught by the compiler and would silently request the
     * wrong summary sections.
     */
    override suspend fun getUserStateSummary(
        userId: String,
        notifications: Boolean,
        eventInvites: Boolean,
        directShareUsers: Boolean,
        featureSettings: Boolean,
        brands: Boolean,
        catalog: Boolean,
        experiences: Boolean,
        i18n: Boolean,
        domains: Boolean,
        userInfo: Boolean,
        tags: Boolean,
        gender: Boolean,
        college: Boolean,
        location: Boolean,
        featuredPaymentMethods: Boolean,
        drafts: Boolean,
        sizes: Boolean,
    ) = userService.getUserSummary(
        userId,
        notifications,
        eventInvites,
        directShareUsers,
        featureSettings,
        brands,
        catalog,
        experiences,
        i18n,
        domains,
        userInfo,
        tags,
        gender,
        college,
        location,
        featuredPaymentMethods,
        drafts,
        sizes,
    )

    override suspend fun getSuggestedUsers(
        userId: String,
        viewCount: String
    ) = userService.getSuggestedUsers(userId, viewCount)

    /**
     * Delegates to userService.getTwitterConnections, passing externalServiceId through unchanged.
     */
    override suspend fun getSocialAppConnections(userId: String, externalServiceId: String) =
        userService.getTwitterConnections(userId, externalServiceId)

    override suspend fun getFacebookConnections(
        userId: String,
        externalServiceId: String,
        externalUserIds: String
    ) = userService.getFacebookConnections(userId, externalServiceId, externalUserIds)

    /**
     * followeeId is passed first and the acting userId second, matching the parameter order here;
     * unFollowUser uses the same order.
     */
    override suspend fun followUser(followeeId: String, userId: String) =
        userService.followUser(followeeId, userId)

    override suspend fun unFollowUser(followeeId: String, userId: String) =
        userService.unFollowUser(followeeId, userId)

    /**
     * Returns the service result after adding two fixed arguments, the offer API version "3" and
     * the literal true. The whole bundleIds list is wrapped in an outer list, so ["b1","b2"] is
     * sent as [["b1","b2"]].
     */
    override suspend fun getShopperBundlePotentialEarnings(
        userId: String,
        percentageChange: Float,
        sellerShippingDiscountId: Id,
        bundleIds: List<String>
    ): ShopperBundlesContainer {
        val bundleIdsParameter = bundleIds
        return userService.getShopperBundlePotentialEarnings(
            userId,
            percentageChange,
            sellerShippingDiscountId,
            OFFER_API_VERSION,
            listOf(bundleIdsParameter),
            true
        )
    }

    /**
     * Block body, so the method returns Unit and whatever the service call returns is dropped.
     */
    override suspend fun becameActive(
        deviceId: String,
        activeUserInfoPayload: ActiveUserInfoPayload,
        googleAdvertiserID: String
    ) {
        userService.becameActive(deviceId, activeUserInfoPayload, googleAdvertiserID)
    }


    override suspend fun registerDevice(deviceId: String, googleAdvertiserId: String) =
        userService.registerDevice(deviceId, googleAdvertiserId)


    /**
     * All four values, including the captcha response, pass to the service in the same order.
     */
    override suspend fun initiateOtpRequest(
        phoneNumber: String,
        homeDomain: String,
        iobb: String,
        captchaResponse: String
    ) = userService.initiateOtpRequest(phoneNumber, homeDomain, iobb, captchaResponse)

    override suspend fun submitOtp(requestToken: String, otp: String) =
        userService.submitOtp(requestToken, otp)

    /**
     * Return the list of markets that the application is supporting
     */
    override suspend fun getMarkets(): MarketsContainer = userService.getMarkets()

    /**
     * Return the addresses of the given user for the given flow
     */
    override suspend fun getAddresses(
        userId: String,
        flowType: String?,
        flowEntityId: String?
    ): MyAddressContainer = userService.getMyAddresses(userId, flowType, flowEntityId)

    /**
     * Each of the three optional flags becomes a query entry only when it is non-null. Passing
     * (true, null, false) yields {is_default_shipping=true, validation_required=false}, and an
     * all-null call sends an empty map. The body returns Unit, so the service result is dropped.
     */
    override suspend fun setDefaultAddress(
        userId: String,
        addressId: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    ) {

        // mutableMapOf keeps insertion order, so entries appear in the order shipping, return,
        // validation.
        val queryMap = mutableMapOf<String, Boolean>().apply {
            isDefaultShipping?.let {
                put("is_default_shipping", it)
            }
            isDefaultReturn?.let {
                put("is_default_return", it)
            }
            isValidationRequired?.let {
                put("validation_required", it)
            }
        }

        userService.setDefaultAddress(
            userId,
            addressId,
            queryMap
        )
    }

    /**
     * Uses the first service and returns its type as inferred; the V2 variant below sends the same
     * arguments to userServiceV2 and is typed as AddressCheckerResults.
     */
    override suspend fun getAddressConfirmation(address: AddressPayload, flowType: String) =
        userService.getAddressConfirmation(address, flowType)

    override suspend fun getAddressConfirmationV2(address: AddressPayload, flowType: String): AddressCheckerResults =
        userServiceV2.getAddressConfirmation(address, flowType)

    /**
     * Builds the same optional-flag map as setDefaultAddress and returns the service's
     * NewAddressResponseContainer. The three map-building blocks in this class are identical, so a
     * new flag key has to be added to each of them.
     */
    override suspend fun postNewAddress(
        userId: String,
        address: AddressPayload,
        flowType: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    ): NewAddressResponseContainer {
        val queryMap = mutableMapOf<String, Boolean>().apply {
            isDefaultShipping?.let {
                put("is_default_shipping", it)
            }
            isDefaultReturn?.let {
                put("is_default_return", it)
            }
            isValidationRequired?.let {
                put("validation_required", it)
            }
        }

        return userService.postNewAddress(
            userId,
            address,
            flowType,
            queryMap
        )
    }

    /**
     * Same flag map as the other address calls, plus the address payload and flowType. The result
     * is dropped because the body returns Unit.
     */
    override suspend fun updateAddress(
        userId: String,
        addressId: String,
        address: AddressPayload,
        flowType: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    ) {
        val queryMap = mutableMapOf<String, Boolean>().apply {
            isDefaultShipping?.let {
                put("is_default_shipping", it)
            }
            isDefaultReturn?.let {
                put("is_default_return", it)
            }
            isValidationRequired?.let {
                put("validation_required", it)
            }
        }

        userService.updateAddress(
            userId,
            addressId,
            address,
            flowType,
            queryMap
        )
    }

    /**
     * Block body: the method completes with Unit, and only a thrown error from the service reaches
     * the caller.
     */
    override suspend fun deleteAddress(userId: String, addressId: String) {
        userService.deleteAddress(
            userId,
            addressId
        )
    }

    override suspend fun getClosetStats(userId: String) = userService.getClosetStats(userId)

    //region college network
    override suspend fun getCollegeSuggestedSearch(keyWord: String) =
        userService.getCollegeSuggestedSearch(keyWord)

    /**
     * gradYear is forwarded as a String with no parsing or range check here.
     */
    override suspend fun updateUserCollege(userId: String, collegeId: String, gradYear: String) =
        userService.updateUserCollege(userId, collegeId, gradYear)
    //endregion

    override suspend fun verificationState(userId: String) =
        userService.verificationStatus(userId)

    override suspend fun getQRCode(userId: String) = userService.getQRCode(userId)

    override suspend fun getAttestationNonce(deviceId: String, nonceFor: String) =
        userService.getAttestationNonce(deviceId, nonceFor)

    /**
     * Only non-null signup fields are added, in a fixed order: first name, last name, email,
     * username, password, referral code. The map is then passed to validateSignup.
     */
    override suspend fun validateSignup(signupFormInfo: SignupFormInfo) =
        userService.validateSignup(mutableMapOf<String, String>().apply {
            signupFormInfo.firstName?.let {
                put(FIRST_NAME, it)
            }
            signupFormInfo.lastName?.let {
                put(LAST_NAME, it)
            }
            signupFormInfo.email?.let {
                put(EMAIL, it)
            }
            signupFormInfo.username?.let {
                put(USERNAME, it)
            }
            signupFormInfo.password?.let {
                put(PASSWORD, it)
            }
            signupFormInfo.referralCode?.let {
                put(REFERRAL_CODE, it)
            }
            // keys is read before validate_fields itself is inserted, so the value lists only the
            // fields present, joined by ", ". With a first name and an email it is "first_name,
            // email", and with no fields it is an empty string.
            put(VALIDATE_FIELDS, keys.joinToString())
        })

    /**
     * Partial profile update: only non-null arguments are sent, and the two image Uris become
     * optional multipart parts. The body returns Unit.
     */
    override suspend fun setUserProfileV2(
        userId: String,
        clothingId: String?,
        clothingParam: String,
        shoeId: String?,
        shoeParam: String,
        zipCode: String?,
        genderId: String?,
        allowNotifications: Boolean?,
        avatarImage: Uri?,
        bannerImage: Uri?
    ) {
        // The avatar part is built only when both the Uri and its path are non-null. Its part name
        // "cover_shot", filename "file.jpg" and image/jpeg type are fixed, and no file-existence
        // check is made in this overload.
        val outImage = if (avatarImage != null && avatarImage.path != null) {
            MultipartBody.Part.createFormData(
                "cover_shot",
                "file.jpg",
                File(avatarImage.path!!).asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
        } else null
        // The header part follows the same rule under the part name "header_image" with filename
        // "header.jpg".
        val bannerImg = if (bannerImage != null && bannerImage.path != null) {
            MultipartBody.Part.createFormData(
                "header_image",
                "header.jpg",
                File(bannerImage.path!!).asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
        } else null
        // shoeParam and clothingParam are caller-supplied keys, so shoeId "s1" with shoeParam
        // "shoe_size" adds shoe_size=s1. If both params are the same string, the clothing value,
        // put later, overwrites the shoe value.
        val textFields = mutableMapOf<String, String>().apply {
            shoeId?.let {
                put(shoeParam, it)
            }
            clothingId?.let {
                put(clothingParam, it)
            }
            zipCode?.let {
                put(ZIP, it)
            }
            genderId?.let {
                put(GENDER, genderId)
            }
            // Sent as "true" or "false"; a null allowNotifications leaves the key out entirely.
            allowNotifications?.let {
                put(ALLOW_NOTIFICATIONS, allowNotifications.toString())
            }
        }
        return userServiceV2.setUserProfileV2(userId, textFields, outImage, bannerImg)
    }

    /**
     * Full profile update from a payload. An image part is built only when its Uri has a path and
     * that file exists on disk, otherwise the part is null. The text fields are always sent in
     * full.
     */
    override suspend fun setUserProfileV2(payload: UserProfilePayload) {

        val outImage = payload.avatarImage?.path?.let { imgPath ->
            File(imgPath).let { file ->
                if (file.exists()) {
                    MultipartBody.Part.createFormData(
                        "cover_shot",
                        "file.jpg",
                        file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                } else null
            }
        }

        val bannerImg = payload.headerImage?.path?.let { imgPath ->
            File(imgPath).let { file ->
                if (file.exists()) MultipartBody.Part.createFormData(
                    "header_image",
                    "header.jpg",
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                )
                else null
            }
        }
        // Unlike the other overload, every key is always present. A missing value goes out as an
        // empty string, so a null website is sent as website="" instead of being omitted. HashMap
        // does not keep insertion order.
        val textFields = HashMap<String, String>().apply {

            put(CITY_STATE_ID, payload.cityStateId ?: "")
            put(STATE, payload.state ?: "")
            put(ZIP, payload.zip ?: "")
            put(CITY, payload.city ?: "")
            put(COLLEGE_ID, payload.collegeId ?: "")
            put(COLLEGE_NAME, payload.collegeName ?: "")
            put(COLLEGE_YEAR, payload.collegeYear ?: "")
            put(DESCRIPTION, payload.description ?: "")
            // First and last name are put directly with no empty-string fallback.
            put(FIRST_NAME, payload.firstName)
            put(LAST_NAME, payload.lastName)
            // Gender is sent as its serverValue, or an empty string when no gender is set.
            put(GENDER, payload.gender?.serverValue ?: "")
            put(WEBSITE, payload.website ?: "")
        }
        return userServiceV2.setUserProfileV2(payload.userId, textFields, outImage, bannerImg)
    }

    /**
     * callerStoryStatus may be null and is passed through unchanged, together with the apiParams
     * string.
     */
    override suspend fun getUserProfile(
        userId: String,
        apiParams: String?,
        callerStoryStatus: Boolean?
    ): UserProfile = userServiceV2.getUserProfile(userId, apiParams, callerStoryStatus)

    override suspend fun getSuggestBrandsForUser(userId: String): AllBrands =
        userService.getSuggestBrandsForUser(userId)

    override suspend fun getUserInteractions(userId: String): UserInteractions =
        userService.getUserInteractions(userId)

    override suspend fun updateShowHostCertified(userId: String, isShowHostCertified: Boolean) =
        userService.updateShowHostCertified(userId, isShowHostCertified)

    override suspend fun getClosetNotificationSettings(
        userId: String,
        subscribedUserId: String
    ): UserClosetNotificationSettingsContainer =
        userService.getClosetNotificationSettings(userId, subscribedUserId)


    /**
     * The setting object is forwarded as given; the publish-post variant below has the same shape
     * with its own setting type.
     */
    override suspend fun updateClosetStartShowSetting(
        userId: String,
        subscribedUserId: String,
        setting: UserClosetStartShowSetting
    ) =
        userService.updateClosetStartShowSetting(userId, subscribedUserId, setting)

    override suspend fun updateClosetPublishPostSetting(
        userId: String,
        subscribedUserId: String,
        setting: UserClosetPublishPostSetting
    ) =
        userService.updateClosetPublishPostSetting(userId, subscribedUserId, setting)

    /**
     * Block body, so the result of the block call is dropped, whereas unblockUser returns the
     * service's result directly.
     */
    override suspend fun blockUser(userIdBlocking: String, userIdToBlock: String) {
        userService.blockUser(userIdBlocking, userIdToBlock)
    }

    override suspend fun unblockUser(userIdBlocking: String, userIdToBlock: String) =
        userService.unblockUser(userIdBlocking, userIdToBlock)


    /**
     * Both love-note methods use the same service call and differ only in the fixed selector
     * string, "received" here and "submitted" below.
     */
    override suspend fun getReceivedLoveNotes(userId: String) = userService.getLoveNotes(userId, "received")

    override suspend fun getSubmittedLoveNotes(userId: String) = userService.getLoveNotes(userId, "submitted")

    override suspend fun getPoshersShared(userId: String) = userService.getPoshersShared(userId)

    override suspend fun getSharedListings(userId: String) = userService.getSharedPosts(userId)

    override suspend fun getMeetThePosherPost(userId: String): ListingDetails =
        userService.getMeetThePosherPost(userId)

    override suspend fun getBrandsFollowing(userId: String, fields: String) =
        userService.getBrandsFollowing(userId, fields)

    override suspend fun getBrandsViewed(userId: String, fields: String) =
        userService.getBrandsViewed(userId, fields)

    override suspend fun reportUser(userIdReporting: String, userIdToReport: String, reason: String) =
        userService.reportUser(userIdReporting, userIdToReport, reason)

    override suspend fun getSaleOrders(userId: String, request: OrderRequestPayload) =
        userServiceV2.getSaleOrders(userId, request)

    override suspend fun getPurchaseOrders(userId: String, request: OrderRequestPayload) =
        userServiceV2.getPurchaseOrders(userId, request)

    /**
     * orderIds is wrapped in an outer list, so ["o1","o2"] is sent as [["o1","o2"]];
     * markOrdersShipped below wraps its ids the same way.
     */
    override suspend fun downloadShippingLabels(userId: String, orderIds: List<String>) =
        userServiceV2.downloadShippingLabels(userId, listOf(orderIds))

    override suspend fun markOrdersShipped(userId: String, orderIds: List<String>) =
        userServiceV2.markOrdersShipped(userId, listOf(orderIds))


}
