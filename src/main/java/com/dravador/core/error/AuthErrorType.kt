package com.dravador.core.error

/**
 * Identifies the specific type of auth error
 *
 * `SUSPECTED_BOT_ERROR` - Error triggered when a bot is suspected
 * `OTP` - One time passcode error
 * `IDENTITY_VERIFICATION` - Generic identity verification error
 * `UNKNOWN` - Generic error
 */
enum class AuthErrorType {
    SUSPECTED_BOT_ERROR,
    OTP,
    IDENTITY_VERIFICATION,
    /**
     * Fallback when an auth error matches none of the specific types.
     */
    UNKNOWN
}
