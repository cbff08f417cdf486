/*
 * Wire model of one style tag: its name.
 */
package com.dravador.network.json.style

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleTagsDataJson(
    @Json(name = "name")
    val name: String
)
