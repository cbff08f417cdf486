/*
 * Wire model of SoldDatePayload, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SoldDatePayloadJson(
    @Json(name = "start")
    val start: ZonedDateTime,
    @Json(name = "end")
    val end: ZonedDateTime
)
