/*
 * Wire model of SimplePickupLocation, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimplePickupLocationJson(
    @Json(name = "external_location_id")
    val externalLocationId: String,
    @Json(name = "access_instruction")
    val accessInstruction: String?,
    @Json(name = "address")
    val address: AddressJson
)
