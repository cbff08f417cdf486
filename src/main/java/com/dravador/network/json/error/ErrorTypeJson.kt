/*
 * The server's error_type names, one constant for each ErrorType of the domain under the same
 * name. Names the server does not send decode to Unknown (see NetworkModule.errorTypeAdapter).
 */
package com.dravador.network.json.error

import com.squareup.moshi.Json

enum class ErrorTypeJson {
    /**
     * The wire name and the constant name can differ. Here "AffirmAuthorizationError" decodes to
     * AffirmAuthorization because the suffix is not part of the constant.
     */
    @Json(name = "AffirmAuthorizationError")
    AffirmAuthorization,
    @Json(name = "AdditionalVerificationRequired")
    AdditionalVerificationRequired,
    @Json(name = "AlreadyExistsError")
    AlreadyExists,
    /**
     * This constant keeps the Error suffix, so ErrorType needs a constant spelled exactly
     * AuctionBidderGooglePayAuthRequiredError.
     */
    @Json(name = "AuctionBidderGooglePayAuthRequiredError")
    AuctionBidderGooglePayAuthRequiredError,
    @Json(name = "AuctionBidderShippingAddressMissingError")
    AuctionBidderShippingAddressMissingError,
    @Json(name = "AuctionBidderPaymentMethodMissingError")
    AuctionBidderPaymentMethodMissingError,
    @Json(name = "AuctionPaymentMethodInvalidError")
    AuctionPaymentMethodInvalidError,
    @Json(name = "BlockedWordInNameError")
    BlockedWordInName,
    /**
     * Some constant names are not a trimmed form of the wire name. "BrandChangeError" becomes
     * BrandChangeLimitExceeded, so a search by wire name will not find this constant by its name.
     */
    @Json(name = "BrandChangeError")
    BrandChangeLimitExceeded,
    @Json(name = "BrandFollowingListError")
    BrandFollowingList,
    @Json(name = "BundleOfferExistsError")
    BundleOfferExists,
    @Json(name = "BundleRequestStylingLimitExceedError")
    BundleRequestStylingLimitExceed,
    @Json(name = "BundleRequestStylingLimitWarningError")
    BundleRequestStylingLimitWarning,
    @Json(name = "BundleV3ListingActiveOfferExistsError")
    BundleV3ListingActiveOfferExists,
    @Json(name = "BundleV3MaxItemsLimitError")
    BundleV3MaxItemsLimit,
    @Json(name = "BundleV3NoLikesFoundError")
    BundleV3NoLikesFound,
    @Json(name = "BundleV3OfferExistsError")
    BundleV3OfferExists,
    @Json(name = "BundleV3PostSizeNoMatchError")
    BundleV3PostSizeNoMatch,
    @Json(name = "BundleV3ShareExistsError")
    BundleV3ShareExists,
    @Json(name = "BuyerCheckoutPendingError")
    BuyerCheckoutPending,
    @Json(name = "CheckoutPendingError")
    CheckoutPending,
    @Json(name = "CommentBundleLimitExceededError")
    CommentBundleLimitExceeded,
    @Json(name = "CommentValidationError")
    CommentValidation,
    @Json(name = "ConnectionFailureError")
    ConnectionFailure,
    @Json(name = "ConnectionTimeoutError")
    ConnectionTimeout,
    @Json(name = "DeviceIntegrityCheckRequiredError")
    DeviceIntegrityCheckRequired,
    @Json(name = "DirectSharePostRequestLimitError")
    DirectSharePostRequestLimit,
    @Json(name = "DisabledAuthSessionError")
    DisabledAuthSession,
    @Json(name = "EmptyBundleV3Error")
    EmptyBundleV3,
    @Json(name = "EmailRequiredError")
    EmailRequired,
    @Json(name = "EmailTakenError")
    EmailTaken,
    @Json(name = "ExpiredMultiFactorToken")
    ExpiredMultiFactorToken,
    @Json(name = "ExpiredOneTimePasswordError")
    ExpiredOneTimePassword,
    @Json(name = "ExpiredPhoneVerificationCode")
    ExpiredPhoneVerificationCode,
    @Json(name = "ExpiredSignupTokenError")
    ExpiredSignupToken,
    @Json(name = "ExternalAuthenticationError")
    ExternalAuth,
    @Json(name = "ExternalUserIdTakenError")
    ExternalIdTaken,
    @Json(name = "ExternalServiceError")
    ExternalService,
    /**
     * "ExternalServiceUnavailable" decodes to ExternalServiceNotAvailable, the name ErrorType must
     * use.
     */
    @Json(name = "ExternalServiceUnavailable")
    ExternalServiceNotAvailable,
    @Json(name = "HttpAccessForbiddenError")
    HttpAccessForbidden,
    @Json(name = "HttpBadRequestError")
    HttpBadRequest,
    @Json(name = "HttpGoneError")
    HttpGone,
    @Json(name = "HttpInternalServerError")
    HttpInternalServer,
    /**
     * The server's "NotFoundError" decodes to HttpNotFound, grouped with the Http constants even
     * though its wire name has no Http prefix.
     */
    @Json(name = "NotFoundError")
    HttpNotFound,
    @Json(name = "HttpServerUnavailableError")
    HttpServerUnavailable,
    @Json(name = "HttpTooManyRequestsError")
    HttpTooManyRequests,
    /**
     * "AuthenticationError" maps to HttpUnauthorized, not to a constant named after
     * authentication.
     */
    @Json(name = "AuthenticationError")
    HttpUnauthorized,
    @Json(name = "HttpUnknownError")
    HttpUnknown,
    @Json(name = "InAuctionListingError")
    InAuctionListingError,
    /**
     * Matching is exact, so this wire string has to stay character for character as the server
     * sends it, even though the constant is spelled InsufficientData.
     */
    @Json(name = "InsufficentDataError")
    InsufficientData,
    @Json(name = "IdentityVerificationInProgressError")
    IdentityVerificationInProgress,
    @Json(name = "IdentityVerificationRequiredError")
    IdentityVerificationRequired,
    @Json(name = "ImageSearchImageValidationError")
    ImageSearchImageValidationError,
    @Json(name = "ImageSearchUnsupportedCategoryError")
    ImageSearchUnsupportedCategoryError,
    @Json(name = "InsufficientPrivilegesError")
    InsufficientPrivileges,
    @Json(name = "InvalidBidError")
    InvalidBidError,
    @Json(name = "InvalidCredentialsError")
    InvalidCredentials,
    @Json(name = "InvalidDataError")
    InvalidData,
    @Json(name = "InvalidDeviceIntegrityChallengeError")
    InvalidDeviceIntegrityChallenge,
    @Json(name = "InvalidEmailError")
    InvalidEmail,
    @Json(name = "InvalidInputError")
    InvalidInput,
    /**
     * "PostValidationError" decodes to InvalidListing.
     */
    @Json(name = "PostValidationError")
    InvalidListing,
    @Json(name = "InvalidMultiFactorToken")
    InvalidMultiFactorToken,
    @Json(name = "InvalidOneTimePasswordError")
    InvalidOneTimePassword,
    @Json(name = "InvalidPartyShareError")
    InvalidPartyShare,
    @Json(name = "InvalidPhoneNumber")
    InvalidPhoneNumber,
    @Json(name = "InvalidPhoneVerificationCode")
    InvalidPhoneVerificationCode,
    @Json(name = "InvalidReferralCodeError")
    InvalidReferralCode,
    @Json(name = "InvalidShippingDiscountError")
    InvalidShippingDiscount,
    @Json(name = "InvalidShippingTimeError")
    InvalidShippingTime,
    @Json(name = "InvalidUsernameError")
    InvalidUsername,
    @Json(name = "InvalidUserTagError")
    InvalidUserTag,
    @Json(name = "InvalidZipCodeError")
    InvalidZipCodeError,
    @Json(name = "InventoryUpdateError")
    InventoryUpdate,
    @Json(name = "ListingNotEligibleForAuctionError")
    ListingNotEligibleForAuctionError,
    @Json(name = "MissingMultiFactorToken")
    MissingMultiFactorToken,
    @Json(name = "ModerationLimitReachedError")
    ModerationLimitReached,
    @Json(name = "ModerationQueueEmptyError")
    ModerationQueueEmpty,
    @Json(name = "NameTooLongError")
    NameTooLong,
    @Json(name = "OfferPaymentError")
    OfferPayment,
    @Json(name = "OrderAddressError")
    OrderAddressError,
    @Json(name = "OrderInventoryUnitError")
    OrderInventoryUnit,
    @Json(name = "PaymentAdditionalAuthRequiredError")
    PaymentAdditionalAuthRequiredError,
    @Json(name = "PhoneUnverifiedError")
    PhoneUnverified,
    @Json(name = "ProductNotAvailableError")
    ProductNotAvailable,
    @Json(name = "ProfilePhoneRequiredError")
    ProfilePhoneRequired,
    @Json(name = "RateLimitExceededError")
    RateLimitExceeded,
    @Json(name = "RelationshipMigrationFailedError")
    RelationshipMigrationFailed,
    @Json(name = "RelationshipMigrationInProgressError")
    RelationshipMigrationInProgress,
    @Json(name = "RequestLimitExceeded")
    RequestLimitExceeded,
    @Json(name = "SellerOfferLimitExceededError")
    SellerOfferLimitExceeded,
    @Json(name = "SharePostRequestLimitExceededError")
    SharePostRequestLimitExceeded,
    @Json(name = "SsoEmailMismatchError")
    SsoEmailMismatchError,
    @Json(name = "SsoEmailMissingError")
    SsoEmailMissingError,
    @Json(name = "StoryCreateLimitError")
    StoryCreateLimit,
    @Json(name = "StoryShareLimitError")
    StoryShareLimit,
    /**
     * The wire name carries a V2 suffix, so a plain "SuspectedBotError" would not match this
     * constant.
     */
    @Json(name = "SuspectedBotErrorV2")
    SuspectedBot,
    @Json(name = "TooManyUsersOnPhoneNumber")
    TooManyUsersOnPhoneNumber,
    @Json(name = "UsedPhoneVerificationCode")
    UsedPhoneVerificationCode,
    @Json(name = "UsernameRequiredError")
    UsernameRequired,
    @Json(name = "UsernameTakenError")
    UsernameTaken,
    /**
     * "UnknownError" from the server lands here, alongside any fallback that maps other names to
     * Unknown.
     */
    @Json(name = "UnknownError")
    Unknown,
    @Json(name = "ValidationError")
    Validation
}
