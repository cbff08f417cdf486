/*
 * Wire model of QRImage, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.qrCode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class QRImageJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "path")
    val path: String,
    @Json(name = "content_type")
    val contentType: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "url")
    val url: String
)
