/*
 * Wire model of what the listing page tells the seller about editing, such as a suggested price
 * drop.
 */
package com.dravador.network.json.listing.presentation.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditListingInfoJson(
    @Json(name = "price_drop")
    val priceDrop: EditPriceDropJson?
)
