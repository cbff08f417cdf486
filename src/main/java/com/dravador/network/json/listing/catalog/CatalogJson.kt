/*
 * Wire model of where a listing sits in the catalog: department, category and subcategories.
 */
package com.dravador.network.json.listing.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogJson(
    @Json(name = "department_obj")
    override val department: DepartmentJson,
    @Json(name = "category_obj")
    override val category: CategoryJson?,
    @Json(name = "category_feature_objs")
    override val subcategories: List<CategoryJson>?
) : ICatalogJson
