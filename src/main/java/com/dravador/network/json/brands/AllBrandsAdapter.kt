/*
 * Converts the wire-level AllBrandsJson to the domain AllBrands and back, brand by brand, in order,
 * each through BrandAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.AllBrands
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AllBrandsAdapter @Inject constructor(
    private val brandAdapter: BrandAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AllBrandsJson) = AllBrands(
        data = json.data.map { brandAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: AllBrands) = AllBrandsJson(
        data = value.data.map { brandAdapter.toJson(it) }
    )
}
