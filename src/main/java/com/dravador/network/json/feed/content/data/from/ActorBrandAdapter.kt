/*
 * Converts the wire-level ActorBrandJson to the domain ActorBrand and back, brand by brand, through
 * BrandAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.from.ActorBrand
import com.dravador.network.json.brands.BrandAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ActorBrandAdapter @Inject constructor(
    private val brandAdapter: BrandAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ActorBrandJson) = ActorBrand(
        data = json.data.map { brandAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ActorBrand) = ActorBrandJson(
        data = value.data.map { brandAdapter.toJson(it) }
    )
}
