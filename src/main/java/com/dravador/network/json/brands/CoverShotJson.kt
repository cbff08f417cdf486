/*
 * Wire model of a brand's logo picture at its sizes: full, large, small and thumbnail.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverShotJson(
    @Json(name = "url")
    val url: String?,
    @Json(name = "url_large")
    val urlLarge: String?,
    @Json(name = "url_small")
    val urlSmall: String?,
    @Json(name = "url_thumb")
    val urlThumb: String?
)
