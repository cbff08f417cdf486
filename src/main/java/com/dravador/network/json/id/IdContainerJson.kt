/*
 * Wire model of IdContainer, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.id

import com.dravador.network.json.id.IdJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdContainerJson(
    @Json(name = "data")
    val data: IdJson
)
