/*
 * Converts the wire-level PickupLocationJson to the domain PickupLocation and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.pickup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.PickupLocation
import com.dravador.network.json.address.AddressAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PickupLocationAdapter @Inject constructor(
    private val addressAdapter: AddressAdapter,
    private val distanceAdapter: DistanceAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PickupLocationJson) = PickupLocation(
        externalLocationId = json.externalLocationId,
        name = json.name,
        description = json.description,
        address = addressAdapter.fromJson(json.address),
        distance = json.distance?.let { distanceAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: PickupLocation) = PickupLocationJson(
        externalLocationId = value.externalLocationId,
        name = value.name,
        description = value.description,
        address = addressAdapter.toJson(value.address),
        distance = value.distance?.let { distanceAdapter.toJson(it) }
    )
}
