/*
 * Wire model of the extra facts sent with listings: the pricing of each listing's offer, by listing id.
 */
package com.dravador.network.json.listing.container

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaContainerJson(
    @Json(name = "pricing_infos")
    val pricingInfos: Map<String,PricingInfoJson>?
)
