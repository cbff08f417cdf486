/*
 * Wire model of a active user info payload for Moshi, with the keys, types and nullability that
 * ActiveUserInfoPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveUserInfoPayload(
    @Json(name = "type")
    val type: String?,
    @Json(name = "deep_link")
    val deeplink: DeepLinkInfoPayload?,
    @Json(name = "push_ntf")
    val pushNotificationInfo: PushNotificationInfoPayload?,
    @Json(name = "local_ntf")
    val localNotificationInfo: LocalNotificationInfoPayload?
)
