/*
 * Wire model of a user's profile page: the user's details under data and how the closet is dressed under presentation.
 */
package com.dravador.network.json.user.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileJson(
    @Json(name = "data")
    val data: UserInfoDetailsJson,
    @Json(name = "presentation")
    val presentation: UserInfoPresentationJson?
)
