/*
 * Declares the suspend operations the app uses for user accounts. These cover following, blocking
 * and reporting; profile, phone and address changes; seller sales and inventory metrics; earnings
 * and shipping-discount quotes; orders; one-time-code login; and device registration. Most calls
 * take the acting userId first and return a model container, and those that return nothing report
 * only completion. A companion object holds string keys whose names match the Boolean address
 * flags.
 */
package com.dravador.repository.v2.user

import android.net.Uri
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
import com.dravador.models.my.orders.OrderRequestPayload
import com.dravador.models.my.orders.PurchaseOrders
import com.dravador.models.my.orders.SaleOrders
import com.dravador.models.myshoppers.RelationshipsContainer
import com.dravador.models.myshoppers.RelationshipsFacets
import com.dravador.models.myshoppers.ShopperBundlesContainer
import com.dravador.models.listing.containter.ListingSummariesContainer
import com.dravador.models.signup.SignupFormInfo
import com.dravador.models.signup.SignupValidations
import com.dravador.models.user.EntryToken
import com.dravador.models.user.UserClosetNotificationSettingsContainer
import com.dravador.models.user.UserClosetPublishPostSetting
import com.dravador.models.user.UserClosetStartShowSetting
import com.dravador.models.user.UserInteractions
import com.dravador.models.user.profile.UserProfile
import com.dravador.models.user.profile.UserProfilePayload
import com.dravador.models.deviceattestation.DeviceAttestationNonce
import com.dravador.models.qrCode.QRResponse
import com.dravador.models.user.RequestToken
import com.dravador.models.user.verification.IdentityVerificationStatus
import com.dravador.models.user.UserReferenceList
import com.dravador.models.user.session.PinterestSettings
import com.dravador.models.user.summary.UserStateSummary
import com.dravador.models.user.token.MultiFactorToken
import com.dravador.network.payload.closetmetrics.FiltersPayload
import com.dravador.network.payload.listing.autofill.AutofillListingPayload
import com.dravador.network.payload.myshoppers.RelationshipsFacetsPayload
import com.dravador.network.payload.myshoppers.RelationshipsPayload
import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.network.payload.user.ActiveUserInfoPayload

interface UserRepository {
    /**
     * followeeId comes before userId, so a positional call must name the followed user first.
     */
    suspend fun followUser(followeeId: String, userId: String)
    suspend fun unFollowUser(followeeId: String, userId: String)
    /**
     * viewCount is passed as a String, not a number.
     */
    suspend fun getSuggestedUsers(userId: String, viewCount: String): UserReferenceList
    /**
     * externalUserIds is a single String, so callers must pack several IDs into it themselves.
     */
    suspend fun getFacebookConnections(
        userId: String,
        externalServiceId: String,
        externalUserIds: String
    ): UserReferenceList

    suspend fun getSocialAppConnections(
        userId: String,
        externalServiceId: String
    ): UserReferenceList

    suspend fun getClosetStats(userId: String): ClosetStats
    /**
     * None of the seventeen Boolean flags has a default, and all share one type. Only named
     * arguments guard against a misordered call, because the compiler cannot detect one.
     */
    suspend fun getUserStateSummary(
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
    ): UserStateSummary

    /**
     * timeWindow, groupBy and granularity are plain Strings, so no accepted set of values is
     * enforced at compile time.
     */
    suspend fun getSellerSalesSummary(userId: String, timeWindow: String, groupBy: String, granularity: String): SalesSummaries

    suspend fun getSellerOrdersInsights(
        userId: String,
        timeWindow: String,
        groupBy: String
    ): SalesOrdersContainer

    /**
     * limit defaults to 30, the same default as getSellerInventoryBrandInsights.
     */
    suspend fun getSellerSalesBrandInsights(
        userId: String,
        timeWindow: String,
        groupBy: String,
        sortBy: String,
        limit: Int = 30
    ): SalesBrands
    /**
     * sortBy is nullable here, while the brand-insights calls require it.
     */
    suspend fun getSellerSalesInsights(
        userId: String,
        timeWindow: String,
        filters: FiltersPayload,
        groupBy: String,
        sortBy: String?
    ): SalesInsightsContainer
    /**
     * authHeader defaults to null, so most callers can leave it out.
     */
    suspend fun requestPhoneVerification(
        userId: String,
        number: String,
        authHeader: String? = null
    )

    /**
     * This takes the same userId and number as requestPhoneVerification, plus the received code.
     */
    suspend fun addOrUpdatePhoneNumber(
        userId: String,
        number: String,
        code: String,
        authHeader: String? = null
    )

    suspend fun deletePhoneNumber(
        userId: String
    )

    suspend fun updateUserCollege(userId: String, collegeId: String, gradYear: String)

    suspend fun getCollegeSuggestedSearch(keyWord: String): Colleges

    suspend fun getSellerInventorySummary(
        userId: String,
        timeWindow: String,
        groupBy: String,
        granularity: String
    ): InventorySummaryContainer

    suspend fun getSellerInventoryStats(userId: String): InventoryStatsContainer

    /**
     * Unlike its sales counterpart, this call takes no timeWindow.
     */
    suspend fun getSellerInventoryBrandInsights(
        userId: String,
        groupBy: String,
        sortBy: String,
        limit: Int = 30
    ): InventoryBrands

    suspend fun getSellerInventoryListingInsights(
        userId: String,
        filters: FiltersPayload,
        groupBy: String,
        sortBy: String?
    ): InventoryListingsContainer

    /**
     * listingId is required here, whereas getEarningsForListing accepts a null listingId and a
     * null discount.
     */
    suspend fun getListingShippingDiscounts(
        userId: String,
        listingPrice: Money,
        listingId: String
    ): SellerShippingDiscounts

    suspend fun getEarningsForListing(
        userId: String,
        listingPrice: Money,
        discount: Money?,
        listingId: String?
    ): EarningsResponse

    suspend fun getMarkets(): MarketsContainer

    /**
     * The parameter is spelled googleAdvertiserId here but googleAdvertiserID in becameActive, so
     * named arguments must match each spelling exactly.
     */
    suspend fun registerDevice(deviceId: String, googleAdvertiserId: String)

    suspend fun becameActive(
        deviceId: String,
        activeUserInfoPayload: ActiveUserInfoPayload,
        googleAdvertiserID: String
    )

    /**
     * getAddressConfirmationV2 has exactly the same parameters and return type.
     */
    suspend fun getAddressConfirmation(
        address: AddressPayload,
        flowType: String
    ): AddressCheckerResults

    suspend fun getAddresses(
        userId: String,
        flowType: String?,
        flowEntityId: String?
    ): MyAddressContainer

    /**
     * The three nullable flags correspond by name to the companion's IS_DEFAULT_SHIPPING,
     * IS_DEFAULT_RETURN and IS_VALIDATION_REQUIRED keys.
     */
    suspend fun postNewAddress(
        userId: String,
        address: AddressPayload,
        flowType: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    ): NewAddressResponseContainer

    /**
     * This carries the same three nullable flags as postNewAddress, but no address body and no
     * flowType.
     */
    suspend fun setDefaultAddress(
        userId: String,
        addressId: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    )

    /**
     * This combines postNewAddress's body and flags with the addressId of an existing address.
     */
    suspend fun updateAddress(
        userId: String,
        addressId: String,
        address: AddressPayload,
        flowType: String,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?,
        isValidationRequired: Boolean?
    )

    suspend fun deleteAddress(
        userId: String,
        addressId: String
    )

    /**
     * percentageChange is a Float, and bundleIds lists every bundle to quote at once.
     */
    suspend fun getShopperBundlePotentialEarnings(
        userId: String,
        percentageChange: Float,
        sellerShippingDiscountId: Id,
        bundleIds: List<String>
    ): ShopperBundlesContainer

    suspend fun getPinterestSettings(userId: String): PinterestSettings

    /**
     * shareEnabled is an Int, not a Boolean; the same holds for postTwitterAutoPostFlag.
     */
    suspend fun postTumblrAutoPostFlag(userId: String, shareEnabled: Int)

    suspend fun postTwitterAutoPostFlag(userId: String, shareEnabled: Int)

    /**
     * implicitShareIds and eventIds are single Strings, not lists.
     */
    suspend fun shareListing(
        userId: String,
        listingId: String,
        implicitShareIds: String,
        eventIds: String,
    )

    suspend fun getMfToken(userId: String,
                           iobb: String,
                           call: String): MultiFactorToken

    /**
     * This returns a RequestToken. submitOtp then takes a requestToken String together with the
     * received otp and yields an EntryToken.
     */
    suspend fun initiateOtpRequest(phoneNumber: String,
                                   homeDomain: String,
                                   iobb: String,
                                   captchaResponse: String): RequestToken

    suspend fun submitOtp(requestToken: String,
                          otp: String): EntryToken

    /**
     * The parameters are the same as addOrUpdatePhoneNumber's, but there is no authHeader.
     */
    suspend fun requestPhoneNumberChange(userId: String,
                                         number: String,
                                         code: String)

    suspend fun bannerInfo(userId: String, payload: ShareBannerPayload): ShareBanner

    suspend fun getMilestone(userId: String,
                             milestoneType: String): MilestoneContainer

    suspend fun getAutoFillListing(payload: AutofillListingPayload) : AutofillListingResponse

    suspend fun getSellerRelationships(userId: String, payload: RelationshipsPayload): RelationshipsContainer

    suspend fun getSellerRelationshipsFacets(userId: String, payload: RelationshipsFacetsPayload): RelationshipsFacets

    /**
     * Like getBundleShippingDiscounts, this takes a required price, but it is keyed by listingId
     * instead of bundleId.
     */
    suspend fun getOfferShippingDiscounts(userId: String, listingId: String, price: Money): SellerShippingDiscounts

    suspend fun getBundleShippingDiscounts(userId: String, bundleId: String, price: Money): SellerShippingDiscounts

    /**
     * discount may be null, matching getEarningsForListing.
     */
    suspend fun getEarningsForBundle(userId: String, bundleId: String, price: Money, discount: Money?): EarningsResponse

    suspend fun addMessagingPhoneNumber(userId: String, number: String, code: String)

    suspend fun getAddressConfirmationV2(address: AddressPayload, flowType: String): AddressCheckerResults

    /** A null apiParams leaves the server's default fields. */
    suspend fun getUserProfile(userId: String, apiParams: String?, callerStoryStatus: Boolean?): UserProfile

    /**
     * The two size params are non-null while their IDs may be null. Both images are Uris, so the
     * implementation must resolve local content.
     */
    suspend fun setUserProfileV2(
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
    )

    /**
     * This overload takes one payload object in place of ten separate arguments.
     */
    suspend fun setUserProfileV2(payload: UserProfilePayload)

    suspend fun getSuggestBrandsForUser(userId: String): AllBrands

    suspend fun getUserInteractions(userId: String): UserInteractions

    suspend fun updateShowHostCertified(userId: String, isShowHostCertified: Boolean)

    /**
     * subscribedUserId picks whose closet the settings apply to. The two update calls below take
     * the same pair of IDs.
     */
    suspend fun getClosetNotificationSettings(userId: String, subscribedUserId: String): UserClosetNotificationSettingsContainer

    suspend fun updateClosetStartShowSetting(userId: String, subscribedUserId: String, setting: UserClosetStartShowSetting)

    suspend fun updateClosetPublishPostSetting(userId: String, subscribedUserId: String, setting: UserClosetPublishPostSetting)

    /**
     * The acting user comes first and the target second, the same order as unblockUser and
     * reportUser.
     */
    suspend fun blockUser(userIdBlocking: String, userIdToBlock: String)

    suspend fun unblockUser(userIdBlocking: String, userIdToBlock: String)

    suspend fun reportUser(userIdReporting: String, userIdToReport: String, reason: String)

    suspend fun getReceivedLoveNotes(userId: String): LoveNoteContainer

    suspend fun getSubmittedLoveNotes(userId: String): LoveNoteContainer

    suspend fun getMeetThePosherPost(userId: String): ListingDetails

    /**
     * fields is a single String that is passed along with the request; getBrandsViewed takes it
     * the same way.
     */
    suspend fun getBrandsFollowing(userId: String, fields: String): SharedBrandContainer

    suspend fun getBrandsViewed(userId: String, fields: String): SharedBrandContainer

    /**
     * Both order queries take the same OrderRequestPayload type.
     */
    suspend fun getSaleOrders(userId: String, request: OrderRequestPayload): SaleOrders

    suspend fun getPurchaseOrders(userId: String, request: OrderRequestPayload): PurchaseOrders

    /**
     * orderIds may hold several orders, which are handled in one call; markOrdersShipped takes
     * them the same way.
     */
    suspend fun downloadShippingLabels(userId: String, orderIds: List<String>)

    suspend fun markOrdersShipped(userId: String, orderIds: List<String>)
    /**
     * Because these constants sit in the interface's companion, they are read as
     * UserRepository.IS_DEFAULT_SHIPPING and so on, with no instance needed.
     */
    companion object {
        const val IS_DEFAULT_SHIPPING = "is_default_shipping"
        const val IS_DEFAULT_RETURN = "is_default_return"
        const val IS_VALIDATION_REQUIRED = "is_validation_required"
    }

    /** Where the user's ID verification stands; the redemption progress screen polls it. */
    suspend fun verificationState(userId: String): IdentityVerificationStatus

    /** The user's closet QR code image. */
    suspend fun getQRCode(userId: String): QRResponse

    /** A nonce from the server that the device's integrity token is then bound to. */
    suspend fun getAttestationNonce(deviceId: String, nonceFor: String): DeviceAttestationNonce

    /** The users whose listings this user shared most, for the about-user screen. */
    suspend fun getPoshersShared(userId: String): UserInteractions

    /** The listings this user shared, for the about-user screen. */
    suspend fun getSharedListings(userId: String): ListingSummariesContainer

    /** One page of the user's purchases that can be relisted, from nextMaxId on. */
    suspend fun getReposhPurchases(userId: String, nextMaxId: String): ListingSummariesContainer

    /** The server's verdict on each sign-up field given in signupFormInfo. */
    suspend fun validateSignup(signupFormInfo: SignupFormInfo): SignupValidations
}
