/*
 * Catalog place of a listing as the editor and the price suggester send it: department, category
 * and subcategory ids.
 */
package com.dravador.network.payload.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogPayload(
    @Json(name = "department")
    val departmentId: String?,
    @Json(name = "category")
    val categoryId: String?,
    @Json(name = "subcategories")
    val subcategoryIds: List<String>?
)
