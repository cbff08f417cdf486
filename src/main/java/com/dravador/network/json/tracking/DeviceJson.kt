/*
 * Wire model of Device, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "os")
    val os: String,
    @Json(name = "os_version")
    val osVersion: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "model")
    val model: String
)
