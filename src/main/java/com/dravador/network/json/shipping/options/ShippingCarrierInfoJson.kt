/*
 * Wire model of ShippingCarrierInfo, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingCarrierInfoJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "logo_url")
    val logoUrl: String?
)
