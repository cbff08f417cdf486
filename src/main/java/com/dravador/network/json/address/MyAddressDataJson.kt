/*
 * Carries a decoded address list: a required list of addresses plus nullable ids of the default
 * shipping and return addresses.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAddressDataJson(
    @Json(name = "addresses")
    val addresses: List<AddressJson>,
    @Json(name = "default_shipping_address_id")
    val defaultShippingAddressId: String?,
    @Json(name = "default_return_address_id")
    val defaultReturnAddressId: String?
)
