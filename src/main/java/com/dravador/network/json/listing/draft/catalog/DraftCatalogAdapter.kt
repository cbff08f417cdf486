/*
 * Converts the wire-level DraftCatalogJson to the domain DraftCatalog and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.draft.catalog

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.draft.catalog.DraftCatalog
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DraftCatalogAdapter @Inject constructor(
    private val departmentAdapter: DepartmentAdapter,
    private val categoryAdapter: CategoryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DraftCatalogJson) = DraftCatalog(
        department = json.department?.let { departmentAdapter.fromJson(it) },
        category = json.category?.let { categoryAdapter.fromJson(it) },
        subcategories = json.subcategories?.map { categoryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: DraftCatalog) = DraftCatalogJson(
        department = value.department?.let { departmentAdapter.toJson(it) },
        category = value.category?.let { categoryAdapter.toJson(it) },
        subcategories = value.subcategories?.map { categoryAdapter.toJson(it) }
    )
}
