/*
 * Wraps the identity-verification state string from a Gson-parsed response and exposes it in two
 * ways. stateVal maps the string to an IdentityVerificationState. The isState properties each
 * compare the raw string with one constant, so they can also detect a state that the enum lacks.
 * All comparisons are exact and case-sensitive.
 */
package com.dravador.data.models

import com.google.gson.annotations.SerializedName

class IdentityVerificationResponse(@SerializedName("state") val stateString: String) {

    /**
     * Wire values for the state field; because matching is exact, "Completed" would not count as
     * completed.
     */
    companion object {
        private const val STATE_COMPLETED = "completed"
        private const val STATE_IN_PROGRESS = "in_progress"
        private const val STATE_REQUIRED = "required"
        private const val STATE_MFA_UNVERIFIED = "mfa_unverified"
        private const val STATE_REJECTED = "rejected"
        private const val STATE_MFA_IDSUBMITTED = "mfa_id_submitted"
        private const val STATE_MFA_PROCESSING = "mfa_processing"
        private const val STATE_MFA_ADMIN_VERIFIED = "mfa_admin_verified"

    }

    /**
     * Recomputed on every read. Unknown strings and "rejected", which has no enum constant, both
     * fall back to REQUIRED, so isStateRejected is the only way to detect rejection.
     */
    val stateVal: IdentityVerificationState
        get() {
            return when (stateString) {
                STATE_COMPLETED -> IdentityVerificationState.COMPLETED
                STATE_IN_PROGRESS -> IdentityVerificationState.IN_PROGRESS
                STATE_REQUIRED -> IdentityVerificationState.REQUIRED
                STATE_MFA_IDSUBMITTED -> IdentityVerificationState.MFA_IDSUBMITTED
                STATE_MFA_UNVERIFIED -> IdentityVerificationState.MFA_UNVERIFIED
                STATE_MFA_ADMIN_VERIFIED -> IdentityVerificationState.MFA_ADMIN_VERIFIED
                STATE_MFA_PROCESSING -> IdentityVerificationState.MFA_PROCESSING
                else -> {
                    IdentityVerificationState.REQUIRED
                }
            }
        }

    val isStateCompleted: Boolean
        get() = stateString == STATE_COMPLETED

    val isStateInProgress: Boolean
        get() = stateString == STATE_IN_PROGRESS

    val isStateRequired: Boolean
        get() = stateString == STATE_REQUIRED

    val isStateMFAUnverified: Boolean
        get() = stateString == STATE_MFA_UNVERIFIED

    val isStateMFAIdSubmitted: Boolean
        get() = stateString == STATE_MFA_IDSUBMITTED

    val isStateMFAProcessing: Boolean
        get() = stateString == STATE_MFA_PROCESSING

    val isStateMFAAdminVerified: Boolean
        get() = stateString == STATE_MFA_ADMIN_VERIFIED

    val isStateRejected: Boolean
        get() = stateString == STATE_REJECTED
}
