/*
 * Wire model of the list of brands a user shares, under data.
 */
package com.dravador.network.json.about

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedBrandContainerJson(
    @Json(name = "data")
    val data: List<SharedBrandJson>
)
