/*
 * Wire model of the style tags that a search found.
 */
package com.dravador.network.json.style

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleTagsSearchJson(
    @Json(name = "data")
    val data: List<StyleTagsSearchDataJson>
)
