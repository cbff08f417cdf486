/*
 * Converts the wire-level SharedBrandContainerJson to the domain SharedBrandContainer and back,
 * brand by brand, in order.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.about.SharedBrandContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SharedBrandContainerAdapter @Inject constructor(
    private val sharedBrandAdapter: SharedBrandAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SharedBrandContainerJson) = SharedBrandContainer(
        data = json.data.map { sharedBrandAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: SharedBrandContainer) = SharedBrandContainerJson(
        data = value.data.map { sharedBrandAdapter.toJson(it) }
    )
}
