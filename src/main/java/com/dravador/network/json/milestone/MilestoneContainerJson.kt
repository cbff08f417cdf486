/*
 * Wire model of MilestoneContainer, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.milestone

import com.dravador.network.json.milestone.MilestoneJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MilestoneContainerJson(
    @Json(name = "data")
    val data: MilestoneJson
)
