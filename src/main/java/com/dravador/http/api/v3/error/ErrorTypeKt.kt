/*
 * Maps error name strings to ErrorType values through one top-level HashMap exposed as a read-only
 * Map. A lookup by a name that is not listed, or that differs only in letter case, finds no entry,
 * so any caller gets null for it.
 */
@file:JvmName("ErrorTypeKt")

package com.dravador.http.api.v3.error

/**
 * Each key appears once here, and if a key were repeated, hashMapOf would keep the later pair.
 * Keys need not mirror the enum names: "NotFoundError" yields HTTP_NOT_FOUND,
 * "SuspectedBotErrorV2" yields SUSPECTED_BOT_ERROR and "ExternalServiceUnavailable" yields
 * EXTERNAL_SERVICE_NOT_AVAILABLE. Because the declared type is Map, code holding only this
 * reference has no put method to add or change entries. Lookups must use the key strings exactly
 * as written here.
 */
val errorMap: Map<String, ErrorType> = hashMapOf(
    "UsernameTakenError" to ErrorType.USERNAME_TAKEN_ERROR,
    "EmailTakenError" to ErrorType.EMAIL_TAKEN,
    "InvalidReferralCodeError" to ErrorType.INVALID_REFERRAL_CODE,
    "InsufficientPrivilegesError" to ErrorType.INSUFFICIENT_PRIVILEGES_ERROR,
    "ExternalUserIdTakenError" to ErrorType.EXTERNAL_ID_TAKEN_ERROR,
    "PostValidationError" to ErrorType.INVALID_LISTING,
    "BrandChangeError" to ErrorType.BRAND_CHANGE_LIMIT_EXCEEDED,
    "ExternalAuthenticationError" to ErrorType.EXTERNAL_AUTH_ERROR,
    "BrandFollowingListError" to ErrorType.BRAND_FOLLOWING_LIST_ERROR,
    "AlreadyExistsError" to ErrorType.ALREADY_EXISTS_ERROR,
    "InventoryUpdateError" to ErrorType.INVENTORY_UPDATE_ERROR,
    "BundleOfferExistsError" to ErrorType.BUNDLE_OFFER_EXISTS_ERROR,
    "SuspectedBotErrorV2" to ErrorType.SUSPECTED_BOT_ERROR,
    "BundleRequestStylingLimitWarningError" to ErrorType.BUNDLE_REQUEST_STYLING_LIMIT_WARNING_ERROR,
    "BundleRequestStylingLimitExceedError" to ErrorType.BUNDLE_REQUEST_STYLING_LIMIT_EXCEED_ERROR,
    "ValidationError" to ErrorType.VALIDATION_ERROR,
    // Multi-factor authentication and phone verification errors
    "InvalidMultiFactorToken" to ErrorType.INVALID_MULTI_FACTOR_TOKEN,
    "MissingMultiFactorToken" to ErrorType.MISSING_MULTI_FACTOR_TOKEN,
    "ExpiredMultiFactorToken" to ErrorType.EXPIRED_MULTI_FACTOR_TOKEN,
    "AdditionalVerificationRequired" to ErrorType.ADDITIONAL_VERIFICATION_REQUIRED,
    "InvalidPhoneVerificationCode" to ErrorType.INVALID_PHONE_VERIFICATION_CODE,
    "ExpiredPhoneVerificationCode" to ErrorType.EXPIRED_PHONE_VERIFICATION_CODE,
    "UsedPhoneVerificationCode" to ErrorType.USED_PHONE_VERIFICATION_CODE,
    "InvalidPhoneNumber" to ErrorType.INVALID_PHONE_NUMBER,
    "RequestLimitExceeded" to ErrorType.REQUEST_LIMIT_EXCEEDED,
    "ExternalServiceUnavailable" to ErrorType.EXTERNAL_SERVICE_NOT_AVAILABLE,
    "TooManyUsersOnPhoneNumber" to ErrorType.TOO_MANY_USERS_ON_PHONE_NUMBER,
    "ModerationQueueEmptyError" to ErrorType.MODERATION_QUEUE_EMPTY_ERROR,
    "ModerationLimitReachedError" to ErrorType.MODERATION_LIMIT_REACHED_ERROR,
    // Identity verification
    "IdentityVerificationRequiredError" to ErrorType.IDENTITY_VERIFICATION_REQUIRED_ERROR,
    "IdentityVerificationInProgressError" to ErrorType.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR,
    "InsufficentDataError" to ErrorType.INSUFFICIENT_DATA_ERROR,
    "InvalidDataError" to ErrorType.INVALID_DATA_ERROR,
    // Bundles V3
    "BundleV3OfferExistsError" to ErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR,
    "BundleV3ShareExistsError" to ErrorType.BUNDLE_V3_SHARE_EXISTS_ERROR,
    // Disabled auth session error
    "DisabledAuthSessionError" to ErrorType.DISABLED_AUTH_SESSION_ERROR,
    // Generic NotFoundError
    "NotFoundError" to ErrorType.HTTP_NOT_FOUND
)
