/*
 * Wire model of Rating, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingJson(
    @Json(name = "rating")
    val rating: Int
)
