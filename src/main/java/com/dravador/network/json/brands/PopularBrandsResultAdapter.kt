/*
 * Converts the wire-level PopularBrandsResultJson to the domain PopularBrandsResult and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.PopularBrandsResult
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PopularBrandsResultAdapter @Inject constructor(
    private val popularBrandSuggestionAdapter: PopularBrandSuggestionAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PopularBrandsResultJson) = PopularBrandsResult(
        data = json.data.map { popularBrandSuggestionAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: PopularBrandsResult) = PopularBrandsResultJson(
        data = value.data.map { popularBrandSuggestionAdapter.toJson(it) }
    )
}
