/*
 * Converts the wire-level BrandSearchResultsJson to the domain BrandSearchResults and back, brand
 * by brand, in order.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.BrandSearchResults
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BrandSearchResultsAdapter @Inject constructor(
    private val brandSearchItemAdapter: BrandSearchItemAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BrandSearchResultsJson) = BrandSearchResults(
        data = json.data.map { brandSearchItemAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: BrandSearchResults) = BrandSearchResultsJson(
        data = value.data.map { brandSearchItemAdapter.toJson(it) }
    )
}
