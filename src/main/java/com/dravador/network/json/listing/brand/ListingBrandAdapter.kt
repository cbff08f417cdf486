/*
 * Converts the wire-level ListingBrandJson to the domain ListingBrand and back: the brand's
 * canonical name is its name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.brand

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.ListingBrand
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingBrandAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ListingBrandJson) = ListingBrand(
        id = json.id,
        name = json.canonicalName
    )

    @ToJson
    fun toJson(value: ListingBrand) = ListingBrandJson(
        id = value.id,
        canonicalName = value.canonicalName.orEmpty()
    )
}
