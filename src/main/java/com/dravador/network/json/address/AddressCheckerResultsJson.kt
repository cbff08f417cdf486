/*
 * Wire model of an address checker results for Moshi, with the keys, types and nullability that
 * AddressCheckerResultsJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCheckerResultsJson(
    @Json(name = "address_entered")
    val addressEntered: CheckerAddressJson,
    @Json(name = "address_found")
    val addressFound: CheckerAddressJson,
    @Json(name = "status")
    val status: AddressCheckerResultStatusJson
)
