/*
 * Describes a category display tree: its type, its domain, and the ordered top-level entries read
 * from "children".
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDisplayJson(
    val type: String,
    val domain: String,
    @Json(name = "children")
    val displayOrder: List<CategoryDisplayOrderJson>
)
