/*
 * Wire model of a push notification info payload for Moshi, with the keys, types and nullability that
 * PushNotificationInfoPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationInfoPayload(
    @Json(name = "aps")
    val pushPayload: PushPayload,
    @Json(name = "type")
    val type: String?,
    @Json(name = "id")
    val id: Int
)
