/*
 * Converts the wire-level DistanceJson to the domain Distance and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.pickup

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.Distance
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DistanceAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DistanceJson) = Distance(
        value = json.value,
        unit = json.unit
    )

    @ToJson
    fun toJson(value: Distance) = DistanceJson(
        value = value.value,
        unit = value.unit
    )
}
