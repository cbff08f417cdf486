/*
 * Wire model of LoveNoteContainer, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.about

import com.dravador.network.json.about.LoveNoteJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoveNoteContainerJson(
    @Json(name = "data")
    val data: List<LoveNoteJson>
)
