/*
 * Attributes of the current session that are not part of the user profile: the multi-factor
 * token and the device attestation result.
 */
package com.dravador.local.data.store.session

import com.dravador.models.deviceattestation.DeviceAttestationData
import com.dravador.models.user.session.SessionAttributes
import com.dravador.models.user.token.MultiFactorToken
import kotlinx.coroutines.flow.StateFlow

interface SessionAttributesStore {
    val sessionAttributes: StateFlow<SessionAttributes>

    suspend fun updateMultiFactorToken(token: MultiFactorToken?)

    suspend fun updateDeviceAttestation(attestationData: DeviceAttestationData)

    suspend fun clearSessionAttributes()
}
