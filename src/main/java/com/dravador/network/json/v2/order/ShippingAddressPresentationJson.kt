/*
 * Wire model of ShippingAddressPresentation, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.v2.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddressPresentationJson(
    @Json(name = "can_edit")
    val canEdit: Boolean?
)
