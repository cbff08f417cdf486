/*
 * Wire model of Milestone, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.milestone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MilestoneJson(
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "milestone_type")
    val milestoneType: String,
    @Json(name = "button_text")
    val buttonText: String
)
