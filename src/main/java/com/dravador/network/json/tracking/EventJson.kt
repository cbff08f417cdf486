/*
 * Wire model of Event, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventJson(
    @Json(name = "at")
    val at: Double,
    @Json(name = "visitor")
    val visitor: String,
    @Json(name = "user")
    val user: String?,
    @Json(name = "action")
    val action: EventActionTypeJson,
    @Json(name = "global_market")
    val globalMarket: String?,
    @Json(name = "local_market")
    val localMarket: String?,
    @Json(name = "domain")
    val domain: String?,
    @Json(name = "direct_object")
    val directObject: EventDetailJson,
    @Json(name = "on")
    val on: EventDetailJson?,
    @Json(name = "with")
    val with: List<EventDetailJson>?,
    @Json(name = "properties")
    val properties: Map<String, Any>?
)
