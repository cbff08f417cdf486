/*
 * Wire model of a size: its id, how it is shown alone, with its size set, with its size system,
 * and with both.
 */
package com.dravador.network.json.listing.size

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeItemJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "display")
    val display: String,
    @Json(name = "display_with_size_set")
    val displayWithSizeSet: String,
    @Json(name = "size_system")
    val sizeSystem: String?,
    @Json(name = "display_with_size_system")
    val displayWithSizeSystem: String,
    @Json(name = "display_with_system_and_set")
    val displayWithSizeSystemAndSet: String
)
