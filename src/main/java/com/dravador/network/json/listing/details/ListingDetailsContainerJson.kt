/*
 * Wire model of a listing details container for Moshi, with the keys, types and nullability that
 * ListingDetailsContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.listing.meta.ListingDetailsMetaJson
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingDetailsContainerJson(
    @Json(name = "data")
    val data: ListingDetailsJsonImpl,
    @Json(name = "presentation")
    val presentation: ListingDetailsPresentationJson?,
    @Json(name = "meta")
    val meta: ListingDetailsMetaJson?
)
