/*
 * Wire model of ShippingOptions, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingOptionsJson(
    @Json(name = "data")
    val data: List<ShippingMethodJson>,
    @Json(name = "presentation")
    val presentation: ShippingPresentationJson?
)
