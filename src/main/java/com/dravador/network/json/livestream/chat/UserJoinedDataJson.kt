/*
 * Wire model of UserJoinedData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserJoinedDataJson(
    @Json(name = "referring_show_id")
    val referringShowId: String?,
    @Json(name = "referring_user")
    val referringUser: ReferringUserJson?
)
