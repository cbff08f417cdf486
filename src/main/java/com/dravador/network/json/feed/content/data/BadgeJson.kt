/*
 * Wire model of Badge, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeJson(
    @Json(name = "count")
    val count: Int,
    @Json(name = "visible")
    val visible: Boolean
)
