/*
 * Wire model of ActorUser, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorUserJson(
    @Json(name = "data")
    val data: List<UserReferenceJson>
)
