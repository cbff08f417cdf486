/*
 * Wire model of a deep link info payload for Moshi, with the keys, types and nullability that
 * DeepLinkInfoPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLinkInfoPayload(
    @Json(name = "deep_link")
    val deeplink: String?,
    @Json(name = "source_app")
    val sourceApp: String?
)
