/*
 * Wire model of an inventory listings container for Moshi, with the keys, types and nullability that
 * InventoryListingsContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.facets.MetaJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryListingsContainerJson(
    @Json(name = "data")
    val data: List<InventoryListingsJson>,
    @Json(name = "meta")
    val meta: MetaJson
)
