/*
 * Converts the wire-level ThemeCatalogJson to the domain ThemeCatalog and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.trends.theme.ThemeCatalog
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeCatalogAdapter @Inject constructor(
    private val themeDepartmentAdapter: ThemeDepartmentAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeCatalogJson) = ThemeCatalog(
        departments = json.departments?.map { themeDepartmentAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ThemeCatalog) = ThemeCatalogJson(
        departments = value.departments?.map { themeDepartmentAdapter.toJson(it) }
    )
}
