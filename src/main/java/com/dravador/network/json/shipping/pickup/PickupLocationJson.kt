/*
 * Wire model of PickupLocation, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.pickup

import com.dravador.network.json.address.AddressJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupLocationJson(
    @Json(name = "external_location_id")
    val externalLocationId: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "address")
    val address: AddressJson,
    @Json(name = "distance")
    val distance: DistanceJson?
)
