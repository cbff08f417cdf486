/*
 * One node in a category display order tree; only type is required, and children nest recursively.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDisplayOrderJson(
    val type: String,
    val id: String? = null,
    val display: String? = null,
    @Json(name = "children")
    val childDisplayOrder: List<CategoryDisplayOrderJson>? = null
)
