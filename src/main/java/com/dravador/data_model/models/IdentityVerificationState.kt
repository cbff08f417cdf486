/*
 * Typed verification states, one for each wire value mapped by
 * IdentityVerificationResponse.stateVal.
 */
package com.dravador.data_model.models

enum class IdentityVerificationState {
    COMPLETED,
    IN_PROGRESS,
    REQUIRED,
    MFA_UNVERIFIED,
    MFA_IDSUBMITTED,
    MFA_PROCESSING,
    MFA_ADMIN_VERIFIED
}
