/*
 * Wire model of an user info for Moshi, with the keys, types and nullability that
 * UserInfoJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoJson(
    @Json(name = "size_available")
    val sizeAvailability: String,
    @Json(name = "ab_segment")
    val abSegment: SegmentJson,
    @Json(name = "home_domain")
    val homeDomain: String,
    @Json(name = "external_user_id")
    val externalUserId: String,
    @Json(name = "data_sale_blocked")
    val isDataSaleBlocked: Boolean
)
