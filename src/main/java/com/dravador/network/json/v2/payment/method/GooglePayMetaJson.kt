/*
 * Wire model of GooglePayMeta, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePayMetaJson(
    @Json(name = "image_url")
    val imageUrl: String?
)
