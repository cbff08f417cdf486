/*
 * Wire model of ViewerPostSubmissionsData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat.viewerpostsubmissions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerPostSubmissionsDataJson(
    @Json(name = "count")
    val count: Int
)
