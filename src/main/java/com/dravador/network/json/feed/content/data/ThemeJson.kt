/*
 * Wire model of Theme, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.trends.ThemeDepartmentJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "hashtag")
    val hashTag: String,
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "departments")
    val departments: List<ThemeDepartmentJson>?
)
