/*
 * Wire model of a new address response for Moshi, with the keys, types and nullability that
 * NewAddressResponseJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAddressResponseJson(
    @Json(name = "id")
    val id: String
)
