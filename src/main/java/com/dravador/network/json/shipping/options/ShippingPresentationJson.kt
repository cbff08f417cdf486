/*
 * Wire model of ShippingPresentation, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingPresentationJson(
    @Json(name = "message")
    val message: ShippingMessageContainerJson?
)
