/*
 * Wire model of a sales summary container for Moshi, with the keys, types and nullability that
 * SalesSummaryContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesSummaryContainerJson(
    @Json(name = "data")
    val data: List<SalesSummaryJson>
)
