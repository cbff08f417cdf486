/*
 * Wire model of DeviceAttestationNonceData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.deviceattestation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAttestationNonceDataJson(
    @Json(name = "nonce")
    val nonce: String
)
