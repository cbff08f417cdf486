/*
 * Converts the wire-level PickupLocationContainerJson to the domain PickupLocationContainer and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.pickup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.PickupLocationContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PickupLocationContainerAdapter @Inject constructor(
    private val pickupLocationAdapter: PickupLocationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PickupLocationContainerJson) = PickupLocationContainer(
        data = json.data.map { pickupLocationAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: PickupLocationContainer) = PickupLocationContainerJson(
        data = value.data.map { pickupLocationAdapter.toJson(it) }
    )
}
