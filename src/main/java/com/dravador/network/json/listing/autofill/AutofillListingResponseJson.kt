/*
 * Wire model of the answer to an autofill request: the suggested listing fields under data.
 */
package com.dravador.network.json.listing.autofill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutofillListingResponseJson(
    @Json(name = "data")
    val data: AutofillListingJson
)
