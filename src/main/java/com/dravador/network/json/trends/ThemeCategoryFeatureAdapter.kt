/*
 * Converts the wire-level ThemeCategoryFeatureJson to the domain ThemeCategoryFeature and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.trends.theme.ThemeCategoryFeature
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeCategoryFeatureAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeCategoryFeatureJson) = ThemeCategoryFeature(
        id = json.id,
        display = json.display
    )

    @ToJson
    fun toJson(value: ThemeCategoryFeature) = ThemeCategoryFeatureJson(
        id = value.id,
        display = value.display
    )
}
