/*
 * Wire model of a list of style tags, such as the top tags.
 */
package com.dravador.network.json.style

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleTagsJson(
    @Json(name = "data")
    val data: List<StyleTagsDataJson>
)
