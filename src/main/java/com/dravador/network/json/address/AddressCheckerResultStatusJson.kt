/*
 * Outcome of the address check. Any other value reads as PARTIAL_MATCH_FOUND.
 */
package com.dravador.network.json.address

import com.squareup.moshi.Json

enum class AddressCheckerResultStatusJson {
    @Json(name = "exact_match_found")
    EXACT_MATCH_FOUND,

    @Json(name = "partial_match_found")
    PARTIAL_MATCH_FOUND
}
