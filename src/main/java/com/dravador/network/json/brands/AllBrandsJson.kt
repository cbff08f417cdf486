/*
 * Wire model of the brands suggested to a user to follow, under data.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllBrandsJson(
    @Json(name = "data")
    val data: List<BrandJson>
)
