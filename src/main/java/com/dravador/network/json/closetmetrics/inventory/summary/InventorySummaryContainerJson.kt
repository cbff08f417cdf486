/*
 * Wire model of an inventory summary container for Moshi, with the keys, types and nullability that
 * InventorySummaryContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventorySummaryContainerJson(
    @Json(name = "data")
    val data: List<InventorySummaryJson>
)
