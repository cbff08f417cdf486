/*
 * Wire model of DeviceAttestationNonce: the nonce object under "data".
 */
package com.dravador.network.json.deviceattestation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAttestationNonceJson(
    @Json(name = "data")
    val data: DeviceAttestationNonceDataJson
)
