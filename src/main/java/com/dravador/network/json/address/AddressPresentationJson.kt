/*
 * Top-level address presentation on the wire: a map from string keys to per-address details plus
 * two flags, all three required and non-null.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressPresentationJson(
    @Json(name = "addresses")
    val addresses: Map<String, AddressPresentationDetailsJson>,
    @Json(name = "can_set_default_shipping")
    val canSetDefaultShipping: Boolean,
    @Json(name = "can_delete_address")
    val canDeleteAddress: Boolean
)
