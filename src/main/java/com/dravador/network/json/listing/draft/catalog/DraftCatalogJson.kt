/*
 * Wire model of the catalog place of a draft listing; each part may still be unset.
 */
package com.dravador.network.json.listing.draft.catalog

import com.dravador.network.json.listing.catalog.CategoryJson
import com.dravador.network.json.listing.catalog.DepartmentJson
import com.dravador.network.json.listing.catalog.ICatalogJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftCatalogJson(
    @Json(name = "department_obj")
    override val department: DepartmentJson?,
    @Json(name = "category_obj")
    override val category: CategoryJson?,
    @Json(name = "category_feature_objs")
    override val subcategories: List<CategoryJson>?
) : ICatalogJson
