/*
 * Converts between the wire enum DeliveryTypeJson and the domain DeliveryType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.shipping.options

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.shipping.DeliveryType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DeliveryTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DeliveryTypeJson) = DeliveryType.valueOf(json.name)

    @ToJson
    fun toJson(value: DeliveryType) = DeliveryTypeJson.valueOf(value.name)
}
