/*
 * Wire model of the offer a caller has on a listing: its id, where to open it and who started it.
 */
package com.dravador.network.json.listing.offer

import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferDataJson(
    @Json(name = "offer_id")
    val offerId: String?,
    @Json(name = "target_url")
    val targetUrl: String?,
    @Json(name = "init_actor")
    val initActor: String?,
    @Json(name = "target")
    val target: Target?
)
