/*
 * Wire model of the orders in one page of the user's purchases.
 */
package com.dravador.network.json.my.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseDataJson(
    @Json(name = "purchases_summary")
    val purchasesSummary: List<PurchaseSummaryJson>
)
