/*
 * The labels a country's address form shows for each field (name, street lines, city, state, zip,
 * country, phone), as the domains JSON sends them.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key may be absent or null.
 */
@JsonClass(generateAdapter = true)
@OpenForTest
data class AddressLabelsJson(
    @Json(name = "name") val name: String?,
    @Json(name = "street1") val street1: String?,
    @Json(name = "street2") val street2: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "zip") val zip: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "phone") val phone: String?
)
