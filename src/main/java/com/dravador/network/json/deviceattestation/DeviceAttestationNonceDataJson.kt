/*
 * Wire model of DeviceAttestationNonceData: the nonce under its key.
 */
package com.dravador.network.json.deviceattestation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAttestationNonceDataJson(
    @Json(name = "nonce")
    val nonce: String
)
