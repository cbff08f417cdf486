/*
 * Wire model of one style tag found by a search: its name and the kind of result ("style_tags").
 */
package com.dravador.network.json.style

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleTagsSearchDataJson(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String?
)
