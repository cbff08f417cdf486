/*
 * Wire model of a push payload for Moshi, with the keys, types and nullability that
 * PushPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushPayload(
    @Json(name = "alert")
    val alert: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "badge")
    val badge: Int
)
