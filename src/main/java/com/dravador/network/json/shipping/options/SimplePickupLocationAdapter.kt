/*
 * Converts the wire-level SimplePickupLocationJson to the domain SimplePickupLocation and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.SimplePickupLocation
import com.dravador.network.json.address.AddressAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SimplePickupLocationAdapter @Inject constructor(
    private val addressAdapter: AddressAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SimplePickupLocationJson) = SimplePickupLocation(
        externalLocationId = json.externalLocationId,
        accessInstruction = json.accessInstruction,
        address = addressAdapter.fromJson(json.address)
    )

    @ToJson
    fun toJson(value: SimplePickupLocation) = SimplePickupLocationJson(
        externalLocationId = value.externalLocationId,
        accessInstruction = value.accessInstruction,
        address = addressAdapter.toJson(value.address)
    )
}
