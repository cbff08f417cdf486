/*
 * Wire model of an inventory stats container for Moshi, with the keys, types and nullability that
 * InventoryStatsContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryStatsContainerJson(
    @Json(name = "data")
    val data: List<InventoryStatsJson>
)
