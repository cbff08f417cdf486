/*
 * Wire model of an address for Moshi, with the keys, types and nullability that
 * AddressJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "street2")
    val street2: String?,
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "zip")
    val zip: String,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "country")
    val country: String
)
