/*
 * Wire model of the fields the server suggests for a new listing from its title: a catalog, a brand and colors, each of which may be missing.
 */
package com.dravador.network.json.listing.autofill

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutofillListingJson(
    @Json(name = "catalog")
    val catalog: CatalogJson?,
    @Json(name = "brand")
    val brand: ListingBrandJson?,
    @Json(name = "colors")
    val colors: List<ListingColorJson>?
)
