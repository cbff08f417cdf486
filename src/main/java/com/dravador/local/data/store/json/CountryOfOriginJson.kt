/*
 * Holds one country-of-origin entry, mapped to the JSON keys id, display_name and default; only
 * default may be null.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class CountryOfOriginJson(
    @Json(name = "id")
    val id: String,

    @Json(name = "display_name")
    val displayName: String,

    @Json(name = "default")
    val default: Boolean?
)
