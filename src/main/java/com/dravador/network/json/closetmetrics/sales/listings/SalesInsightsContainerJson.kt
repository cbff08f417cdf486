/*
 * Wire model of a sales insights container for Moshi, with the keys, types and nullability that
 * SalesInsightsContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.facets.MetaJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesInsightsContainerJson(
    @Json(name = "data")
    val data: List<SalesInsightsJson>,
    @Json(name = "meta")
    val meta: MetaJson?
)
