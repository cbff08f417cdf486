/*
 * Wire form of one listing added to a bundle: its id and, for a listing with several sizes, the size chosen.
 */
package com.dravador.network.json.bundle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleProductPayloadJson(
    @Json(name = "listing_id")
    val listingId: String,
    @Json(name = "size_id")
    val sizeId: String?
)
