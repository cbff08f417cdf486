package com.dravador.network.payload.listing.autofill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sent under the JSON key "department"; the value is required and non-null.
 */
@JsonClass(generateAdapter = true)
class AutofillListingCatalogPayload(
    @Json(name = "department") val departmentId : String
)
