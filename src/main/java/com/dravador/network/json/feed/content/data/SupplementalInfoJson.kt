/*
 * Wire model of SupplementalInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplementalInfoJson(
    @Json(name = "title")
    val title: String,
    @Json(name = "sub_title")
    val subTitle: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "ratings")
    val ratings: String?
)
