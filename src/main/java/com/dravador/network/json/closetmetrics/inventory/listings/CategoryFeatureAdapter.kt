/*
 * Converts the wire-level CategoryFeatureJson to the domain CategoryFeature and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.CategoryFeature
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CategoryFeatureAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CategoryFeatureJson) = CategoryFeature(
        id = json.id,
        display = json.display
    )

    @ToJson
    fun toJson(value: CategoryFeature) = CategoryFeatureJson(
        id = value.id,
        display = value.display
    )
}
