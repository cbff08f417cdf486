/*
 * Converts the wire-level ThemeCategoryJson to the domain ThemeCategory and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.trends.theme.ThemeCategory
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeCategoryAdapter @Inject constructor(
    private val themeCategoryFeatureAdapter: ThemeCategoryFeatureAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeCategoryJson) = ThemeCategory(
        id = json.id,
        display = json.display,
        categoryFeatures = json.categoryFeatures?.map { themeCategoryFeatureAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ThemeCategory) = ThemeCategoryJson(
        id = value.id,
        display = value.display,
        categoryFeatures = value.categoryFeatures?.map { themeCategoryFeatureAdapter.toJson(it) }
    )
}
