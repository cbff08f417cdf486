/*
 * Wire model of a sales brands container for Moshi, with the keys, types and nullability that
 * SalesBrandsContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesBrandsContainerJson(
    @Json(name = "data")
    val data: List<SalesBrandJson>
)
