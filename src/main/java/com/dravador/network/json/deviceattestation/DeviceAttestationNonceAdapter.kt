/*
 * Converts the wire-level DeviceAttestationNonceJson to the domain DeviceAttestationNonce and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.deviceattestation

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.deviceattestation.DeviceAttestationNonce
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DeviceAttestationNonceAdapter @Inject constructor(
    private val deviceAttestationNonceDataAdapter: DeviceAttestationNonceDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DeviceAttestationNonceJson) = DeviceAttestationNonce(
        data = deviceAttestationNonceDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: DeviceAttestationNonce) = DeviceAttestationNonceJson(
        data = deviceAttestationNonceDataAdapter.toJson(value.data)
    )
}
