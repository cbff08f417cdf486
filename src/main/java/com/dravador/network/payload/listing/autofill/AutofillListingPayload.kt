/*
 * Pairs a required title with a nested catalog payload, under JSON keys "title" and "catalog".
 */
package com.dravador.network.payload.listing.autofill

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutofillListingPayload(
    @Json(name = "title") val title: String,
    @Json(name = "catalog") val catalogPayload: AutofillListingCatalogPayload
)
