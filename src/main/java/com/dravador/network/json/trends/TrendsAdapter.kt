/*
 * Converts the wire-level TrendsJson to the domain TrendGuidelinesCollection and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.trends.TrendGuidelinesCollection
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class TrendsAdapter @Inject constructor(
    private val themeAdapter: ThemeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: TrendsJson) = TrendGuidelinesCollection(
        name = json.name,
        theme = themeAdapter.fromJson(json.theme)
    )

    @ToJson
    fun toJson(value: TrendGuidelinesCollection) = TrendsJson(
        name = value.name,
        theme = themeAdapter.toJson(value.theme)
    )
}
