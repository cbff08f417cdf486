/*
 * Wire model of UserInteractions, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.user

import com.dravador.network.json.user.UserDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInteractionsJson(
    @Json(name = "data")
    val data: List<UserDetailsJson>
)
