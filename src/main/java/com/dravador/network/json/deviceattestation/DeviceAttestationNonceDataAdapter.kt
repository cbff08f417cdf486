/*
 * Converts the wire-level DeviceAttestationNonceDataJson to the domain DeviceAttestationNonceData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.deviceattestation

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.deviceattestation.DeviceAttestationNonceData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DeviceAttestationNonceDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DeviceAttestationNonceDataJson) = DeviceAttestationNonceData(
        nonce = json.nonce
    )

    @ToJson
    fun toJson(value: DeviceAttestationNonceData) = DeviceAttestationNonceDataJson(
        nonce = value.nonce
    )
}
