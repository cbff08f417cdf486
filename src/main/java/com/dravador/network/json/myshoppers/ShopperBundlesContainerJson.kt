/*
 * Wire model of the bundles of a seller's shoppers, with the potential earnings of an offer on
 * each, keyed by bundle id.
 */
package com.dravador.network.json.myshoppers

import com.dravador.network.json.earnings.PotentialEarningsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShopperBundlesContainerJson(
    @Json(name = "data")
    val bundles: List<ShopperBundleInfoJson>,
    @Json(name = "potential_earnings_meta")
    val potentialEarningsMeta: Map<String, PotentialEarningsJson>
)
