/*
 * Wire model of the buy now action on a listing page: whether it is disabled.
 */
package com.dravador.network.json.listing.presentation.buynow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyNowActionJson(
    @Json(name = "disabled")
    val disabled: Boolean
)
