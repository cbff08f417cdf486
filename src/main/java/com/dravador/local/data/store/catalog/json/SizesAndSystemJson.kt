/*
 * Holds one size system's list of sizes, read from the JSON key sizes.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizesAndSystemJson(
    @Json(name = "sizes") val sizeList: List<SizeJson>
)
