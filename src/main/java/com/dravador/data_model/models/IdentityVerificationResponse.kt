/*
 * Turns the raw verification state string from the server into yes/no checks and an enum value.
 * Gson fills stateString from the "state" key, and both the checks and stateVal compare it against
 * the same seven private constants.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

class IdentityVerificationResponse(
    @SerializedName("state") val stateString: String
) {
    /**
     * These are exact, case-sensitive wire values. A new server state must be added here and also
     * to stateVal.
     */
    companion object {
        private const val STATE_COMPLETED = "completed"
        private const val STATE_IN_PROGRESS = "in_progress"
        private const val STATE_REQUIRED = "required"
        private const val STATE_MFA_UNVERIFIED = "mfa_unverified"
        private const val STATE_MFA_IDSUBMITTED = "mfa_id_submitted"
        private const val STATE_MFA_PROCESSING = "mfa_processing"
        private const val STATE_MFA_ADMIN_VERIFIED = "mfa_admin_verified"
    }

    /**
     * Each check is a plain string equality, so an unknown state makes all seven false.
     */
    fun isStateCompleted() = stateString == STATE_COMPLETED
    fun isStateInProgress() = stateString == STATE_IN_PROGRESS
    fun isStateRequired() = stateString == STATE_REQUIRED
    fun isStateMFAUnverified() = stateString == STATE_MFA_UNVERIFIED
    fun isStateMFAIdSubmitted() = stateString == STATE_MFA_IDSUBMITTED
    fun isStateMFAProcessing() = stateString == STATE_MFA_PROCESSING
    fun isStateMFAAdminVerified() = stateString == STATE_MFA_ADMIN_VERIFIED

    /**
     * This is recomputed on every read. An unknown value such as "done" falls back to REQUIRED,
     * even though isStateRequired() returns false for it.
     */
    val stateVal: IdentityVerificationState
        get() = when (stateString) {
            STATE_COMPLETED -> IdentityVerificationState.COMPLETED
            STATE_IN_PROGRESS -> IdentityVerificationState.IN_PROGRESS
            STATE_REQUIRED -> IdentityVerificationState.REQUIRED
            STATE_MFA_IDSUBMITTED -> IdentityVerificationState.MFA_IDSUBMITTED
            STATE_MFA_UNVERIFIED -> IdentityVerificationState.MFA_UNVERIFIED
            STATE_MFA_ADMIN_VERIFIED -> IdentityVerificationState.MFA_ADMIN_VERIFIED
            STATE_MFA_PROCESSING -> IdentityVerificationState.MFA_PROCESSING
            else -> IdentityVerificationState.REQUIRED
        }
}
