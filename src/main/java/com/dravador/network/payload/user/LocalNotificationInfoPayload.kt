/*
 * Wire model of a local notification info payload for Moshi, with the keys, types and nullability that
 * LocalNotificationInfoPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationInfoPayload(
    @Json(name = "oi")
    val oi: String,
    @Json(name = "vb")
    val vb: String,
    @Json(name = "ot")
    val ot: String
)
