/*
 * Wire model of ReferralJoin, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralJoinJson(
    @Json(name = "type")
    val type: ChatTypeJson,
    @Json(name = "user_data")
    val userData: UserDataJson,
    @Json(name = "data")
    val data: ReferralJoinDataJson
)
