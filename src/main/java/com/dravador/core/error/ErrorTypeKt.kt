/*
 * Builds a lookup table from the error type names the server sends to `ErrorType` values. The map
 * is filled once, in the init block of an anonymous `HashMap` subclass, when this top-level
 * property is first initialized. Because of the `JvmName` annotation, Java callers reach it as a
 * static getter on `ErrorTypeKt`. Callers look up a name and get the matching `ErrorType`, or null
 * from `get` when the name is absent.
 */
@file:JvmName("ErrorTypeKt")

package com.dravador.core.error

// Maps server error type names to ErrorType values
val errorMap: Map<String, ErrorType> = object : HashMap<String, ErrorType>() {
    // The entries are added in order, but `HashMap` does not keep that order, so code that
    // iterates the map must not expect this sequence. Since `put` replaces an existing value, a
    // repeated key would silently override the earlier entry.
    init {
        // Keys are matched exactly and case-sensitively, so each string must equal the server's
        // name character for character, with no trimming or prefix matching.
        put("UsernameTakenError", ErrorType.USERNAME_TAKEN_ERROR)
        put("EmailTakenError", ErrorType.EMAIL_TAKEN)
        put("InvalidReferralCodeError", ErrorType.INVALID_REFERRAL_CODE)
        put("InsufficientPrivilegesError", ErrorType.INSUFFICIENT_PRIVILEGES_ERROR)
        put("ExternalUserIdTakenError", ErrorType.EXTERNAL_ID_TAKEN_ERROR)
        // A key and its value can be named differently; here `PostValidationError` becomes
        // `INVALID_LISTING`, so find a mapping by its key rather than by the enum name.
        put("PostValidationError", ErrorType.INVALID_LISTING)
        put("BrandChangeError", ErrorType.BRAND_CHANGE_LIMIT_EXCEEDED)
        put("ExternalAuthenticationError", ErrorType.EXTERNAL_AUTH_ERROR)
        put("BrandFollowingListError", ErrorType.BRAND_FOLLOWING_LIST_ERROR)
        put("AlreadyExistsError", ErrorType.ALREADY_EXISTS_ERROR)
        put("InventoryUpdateError", ErrorType.INVENTORY_UPDATE_ERROR)
        put("BundleOfferExistsError", ErrorType.BUNDLE_OFFER_EXISTS_ERROR)
        // The key keeps its `V2` suffix while the value has none, so a name without that suffix
        // finds no entry here.
        put("SuspectedBotErrorV2", ErrorType.SUSPECTED_BOT_ERROR)
        put("BundleRequestStylingLimitWarningError", ErrorType.BUNDLE_REQUEST_STYLING_LIMIT_WARNING_ERROR)
        put("BundleRequestStylingLimitExceedError", ErrorType.BUNDLE_REQUEST_STYLING_LIMIT_EXCEED_ERROR)
        // `ValidationError`, `PostValidationError` and `CommentValidationError` are separate keys
        // with separate values; only the exact name picks one, and none falls back to another.
        put("ValidationError", ErrorType.VALIDATION_ERROR)
        put("ProfilePhoneRequiredError", ErrorType.PROFILE_PHONE_REQUIRED_ERROR)
        put("InvalidMultiFactorToken", ErrorType.INVALID_MULTI_FACTOR_TOKEN)
        put("MissingMultiFactorToken", ErrorType.MISSING_MULTI_FACTOR_TOKEN)
        put("ExpiredMultiFactorToken", ErrorType.EXPIRED_MULTI_FACTOR_TOKEN)
        put("AdditionalVerificationRequired", ErrorType.ADDITIONAL_VERIFICATION_REQUIRED)
        put("InvalidPhoneVerificationCode", ErrorType.INVALID_PHONE_VERIFICATION_CODE)
        put("ExpiredPhoneVerificationCode", ErrorType.EXPIRED_PHONE_VERIFICATION_CODE)
        put("UsedPhoneVerificationCode", ErrorType.USED_PHONE_VERIFICATION_CODE)
        put("PhoneUnverifiedError", ErrorType.PHONE_UNVERIFIED_ERROR)
        put("InvalidPhoneNumber", ErrorType.INVALID_PHONE_NUMBER)
        put("RequestLimitExceeded", ErrorType.REQUEST_LIMIT_EXCEEDED)
        put("ExternalServiceUnavailable", ErrorType.EXTERNAL_SERVICE_NOT_AVAILABLE)
        put("TooManyUsersOnPhoneNumber", ErrorType.TOO_MANY_USERS_ON_PHONE_NUMBER)
        put("ModerationQueueEmptyError", ErrorType.MODERATION_QUEUE_EMPTY_ERROR)
        put("ModerationLimitReachedError", ErrorType.MODERATION_LIMIT_REACHED_ERROR)
        put("IdentityVerificationRequiredError", ErrorType.IDENTITY_VERIFICATION_REQUIRED_ERROR)
        put("IdentityVerificationInProgressError", ErrorType.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR)
        put("InsufficentDataError", ErrorType.INSUFFICIENT_DATA_ERROR)
        put("InvalidDataError", ErrorType.INVALID_DATA_ERROR)
        put("BundleV3OfferExistsError", ErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR)
        put("SellerOfferLimitExceededError", ErrorType.SELLER_OFFER_LIMIT_EXCEEDED)
        put("BundleV3PostSizeNoMatchError", ErrorType.BUNDLE_V3_POST_SIZE_NO_MATCH_ERROR)
        put("ProductNotAvailableError", ErrorType.PRODUCT_NOT_AVAILABLE_ERROR)
        put("EmptyBundleV3Error", ErrorType.EMPTY_BUNDLE_V3_ERROR)
        put("BundleV3ShareExistsError", ErrorType.BUNDLE_V3_SHARE_EXISTS_ERROR)
        put("BundleV3MaxItemsLimit", ErrorType.BUNDLE_V3_MAX_ITEMS_LIMIT_ERROR)
        put("BundleV3NoLikesFoundError", ErrorType.BUNDLE_V3_NO_LIKES_FOUND_ERROR)
        put("DirectSharePostRequestLimitExceededError", ErrorType.DIRECT_SHARE_POST_REQUEST_LIMIT_ERROR)
        put("DisabledAuthSessionError", ErrorType.DISABLED_AUTH_SESSION_ERROR)
        put("AffirmAuthorizationError", ErrorType.AFFIRM_AUTHROIZATION_ERROR)
        put("CheckoutPendingError", ErrorType.CHECKOUT_PENDING_ERROR)
        put("BuyerCheckoutPendingError", ErrorType.BUYER_CHECKOUT_PENDING_ERROR)
        put("OfferPaymentError", ErrorType.OFFER_PAYMENT_ERROR)
        put("SharePostRequestLimitExceededError", ErrorType.SHARE_POST_REQUEST_LIMIT_EXCEEDED_ERROR)
        put("InvalidUserTagError", ErrorType.INVALID_USER_TAG_ERROR)
        put("StoryCreateLimitError", ErrorType.STORY_CREATE_LIMIT_ERROR)
        put("StoryShareLimitError", ErrorType.STORY_SHARE_LIMIT_ERROR)
        // A server name can also map to a value named after an HTTP status, as `NotFoundError`
        // does to `HTTP_NOT_FOUND`.
        put("NotFoundError", ErrorType.HTTP_NOT_FOUND)
        put("ExternalServiceError", ErrorType.EXTERNAL_SERVICE_ERROR)
        put("InvalidShippingTimeError", ErrorType.INVALID_SHIPPING_TIME_ERROR)
        put("InvalidShippingDiscountError", ErrorType.INVALID_SHIPPING_DISCOUNT_ERROR)
        put("InvalidPartyShareError", ErrorType.INVALID_PARTY_SHARE_ERROR)
        put("MyRelationshipsMigrationInProgressError", ErrorType.RELATIONSHIP_MIGRATION_IN_PROGRESS_ERROR)
        put("MyRelationshipsMigrationFailedError", ErrorType.RELATIONSHIP_MIGRATION_FAILED_ERROR)
        put("ExpiredSignupToken", ErrorType.EXPIRED_SIGNUP_TOKEN)
        put("InvalidInputError", ErrorType.INVALID_INPUT_ERROR)
        put("CommentValidationError", ErrorType.COMMENT_VALIDATION_ERROR)
        put("CommentBundleLimitExceededError", ErrorType.COMMENT_BUNDLE_LIMIT_EXCEEDED_ERROR)
        put("BundleV3ListingsActiveOfferExistsError", ErrorType.BUNDLE_V3_LISTING_ACTIVE_OFFER_EXISTS_ERROR)
        // `RateLimitExceeded` and `RequestLimitExceeded` are different keys with different values,
        // so each server name reaches only its own `ErrorType`.
        put("RateLimitExceeded", ErrorType.RATE_LIMIT_EXCEEDED)
        put("InvalidOneTimePassword", ErrorType.INVALID_ONE_TIME_PASSWORD)
        // A new server error name needs its own `put` here, or the lookup returns null for it.
        put("ExpiredOneTimePassword", ErrorType.EXPIRED_ONE_TIME_PASSWORD)
    }
}
