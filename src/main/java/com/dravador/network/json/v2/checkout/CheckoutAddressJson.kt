/*
 * Wire model of an address used in checkout, as a shipping or billing address; the server may
 * leave out any part but the country.
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAddressJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "street2")
    val street2: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "zip")
    val zip: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "country")
    val country: String
)
