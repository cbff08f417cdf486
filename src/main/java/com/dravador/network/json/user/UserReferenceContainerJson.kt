/*
 * Wire model of UserReferenceContainer, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReferenceContainerJson(
    @Json(name = "data")
    val data: List<UserReferenceJson>
)
