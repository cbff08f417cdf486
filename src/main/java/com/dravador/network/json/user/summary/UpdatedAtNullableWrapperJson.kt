/*
 * Wire model of UpdatedAtNullableWrapper, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class UpdatedAtNullableWrapperJson(
    @Json(name = "updated_at")
    val updatedAt: ZonedDateTime?
)
