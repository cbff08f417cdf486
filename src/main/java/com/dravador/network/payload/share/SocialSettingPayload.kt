/*
 * Wire model of a social setting payload for Moshi, with the keys, types and nullability that
 * SocialSettingPayloadJsonAdapter reads and writes.
 */
package com.dravador.network.payload.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialSettingPayload(
    @Json(name = "listing_flow_share_toggle")
    val shareToggle: Boolean,
    @Json(name = "listing_flow_visibility")
    val visibility: Boolean
)
