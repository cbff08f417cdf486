/*
 * Converts the wire-level DeviceJson to the domain Device and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.Device
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DeviceAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DeviceJson) = Device(
        id = json.id,
        os = json.os,
        osVersion = json.osVersion,
        brand = json.brand,
        model = json.model
    )

    @ToJson
    fun toJson(value: Device) = DeviceJson(
        id = value.id,
        os = value.os,
        osVersion = value.osVersion,
        brand = value.brand,
        model = value.model
    )
}
