/*
 * Holds the markets metadata, read from the JSON key updated_at as a ZonedDateTime.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MarketsMetaJson(
    @Json(name = "updated_at")
    val date: ZonedDateTime,
)
