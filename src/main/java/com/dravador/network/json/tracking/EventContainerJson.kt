/*
 * Wire model of EventContainer, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventContainerJson(
    @Json(name = "device")
    val device: DeviceJson,
    @Json(name = "app")
    val app: AppJson,
    @Json(name = "request")
    val request: RequestJson,
    @Json(name = "version")
    val version: String,
    @Json(name = "events")
    val events: List<EventJson>
)
