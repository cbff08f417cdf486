/*
 * Wire model of UserDrafts, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDraftsJson(
    @Json(name = "count")
    val count: Int
)
