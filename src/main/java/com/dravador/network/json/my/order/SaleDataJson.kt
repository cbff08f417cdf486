/*
 * Wire model of the orders in one page of the user's sales.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaleDataJson(
    @Json(name = "sales_summary")
    val salesSummaries: List<SaleSummaryJson>
)
