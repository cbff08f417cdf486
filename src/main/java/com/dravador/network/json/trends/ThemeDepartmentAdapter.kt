/*
 * Converts the wire-level ThemeDepartmentJson to the domain ThemeDepartment and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.trends.theme.ThemeDepartment
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeDepartmentAdapter @Inject constructor(
    private val themeCategoryAdapter: ThemeCategoryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeDepartmentJson) = ThemeDepartment(
        id = json.id,
        display = json.display,
        categories = json.categories?.map { themeCategoryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ThemeDepartment) = ThemeDepartmentJson(
        id = value.id,
        display = value.display,
        categories = value.categories?.map { themeCategoryAdapter.toJson(it) }
    )
}
