/*
 * Converts the wire-level BrandSearchItemJson to the domain BrandSearchItem and back: the brand's
 * id and name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.BrandSearchItem
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BrandSearchItemAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BrandSearchItemJson) = BrandSearchItem(brandId = json.brandId, brandName = json.brandName)

    @ToJson
    fun toJson(value: BrandSearchItem) = BrandSearchItemJson(brandId = value.brandId, brandName = value.brandName)
}
