/*
 * The server's answer to a device attestation nonce request: the nonce that the integrity token
 * must be bound to, under "data".
 */
package com.dravador.models.deviceattestation

data class DeviceAttestationNonce(
    val data: DeviceAttestationNonceData
)

data class DeviceAttestationNonceData(
    val nonce: String
)
