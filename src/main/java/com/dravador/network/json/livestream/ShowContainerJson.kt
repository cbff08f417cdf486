/*
 * Wire model of a show container for Moshi, with the keys, types and nullability that
 * ShowContainerJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowContainerJson(
    @Json(name = "data")
    val show: ShowDetailsJson,
    @Json(name = "meta")
    val meta: ShowMetaJson?
)
