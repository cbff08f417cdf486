/*
 * Verification states that stateVal maps server strings to; rejection has no constant.
 */
package com.dravador.data.models

enum class IdentityVerificationState {
    COMPLETED, IN_PROGRESS, REQUIRED, MFA_UNVERIFIED, MFA_IDSUBMITTED, MFA_PROCESSING, MFA_ADMIN_VERIFIED
}
