/*
 * Converts the wire-level CatalogJson to the domain Catalog and back, handing department and
 * categories to their adapters. A listing's catalog needs a category: one without fails to read.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.catalog

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.catalog.Catalog
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CatalogAdapter @Inject constructor(
    private val departmentAdapter: DepartmentAdapter,
    private val categoryAdapter: CategoryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CatalogJson) = Catalog(
        department = departmentAdapter.fromJson(json.department),
        category = categoryAdapter.fromJson(json.category ?: throw JsonDataException("A catalog without category_obj")),
        subcategories = json.subcategories?.map { categoryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Catalog) = CatalogJson(
        department = departmentAdapter.toJson(value.department),
        category = categoryAdapter.toJson(value.category),
        subcategories = value.subcategories?.map { categoryAdapter.toJson(it) }
    )
}
