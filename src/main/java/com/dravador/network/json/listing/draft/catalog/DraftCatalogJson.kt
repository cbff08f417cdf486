/*
 * Wire model of the catalog place of a draft listing; each part may still be unset.
 */
package com.dravador.network.json.listing.draft.catalog

import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftCatalogJson(
    @Json(name = "department_obj")
    val department: DepartmentJson?,
    @Json(name = "category_obj")
    val category: CategoryJson?,
    @Json(name = "category_feature_objs")
    val subcategories: List<CategoryJson>?
)
