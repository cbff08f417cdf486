/*
 * Wire model of ViewerFollowData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerFollowDataJson(
    @Json(name = "followed_user")
    val followedUser: FollowedUserJson
)
