/*
 * Converts an identity verification state as the server writes it ("completed", "mfa_processing",
 * ...) to IdentityVerificationState and back. An unknown string reads as REQUIRED, the same
 * fallback IdentityVerificationResponse.stateVal uses.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.identity.verification

import com.dravador.data_model.models.IdentityVerificationResponse
import com.dravador.data_model.models.IdentityVerificationState
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class IdentityVerificationInfoStateAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(state: String): IdentityVerificationState = IdentityVerificationResponse(state).stateVal

    @ToJson
    fun toJson(state: IdentityVerificationState): String = when (state) {
        IdentityVerificationState.COMPLETED -> "completed"
        IdentityVerificationState.IN_PROGRESS -> "in_progress"
        IdentityVerificationState.REQUIRED -> "required"
        IdentityVerificationState.MFA_UNVERIFIED -> "mfa_unverified"
        IdentityVerificationState.MFA_IDSUBMITTED -> "mfa_id_submitted"
        IdentityVerificationState.MFA_PROCESSING -> "mfa_processing"
        IdentityVerificationState.MFA_ADMIN_VERIFIED -> "mfa_admin_verified"
    }
}
