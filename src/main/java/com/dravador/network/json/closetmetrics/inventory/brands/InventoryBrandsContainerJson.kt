/*
 * Wire model of the inventory insights' brand list.
 */
package com.dravador.network.json.closetmetrics.inventory.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryBrandsContainerJson(
    @Json(name = "data")
    val data: List<InventoryBrandJson>
)
