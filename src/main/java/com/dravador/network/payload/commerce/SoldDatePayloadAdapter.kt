/*
 * Converts the wire-level SoldDatePayloadJson to the domain SoldDatePayload and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.SoldDatePayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SoldDatePayloadAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SoldDatePayloadJson) = SoldDatePayload(
        start = json.start,
        end = json.end
    )

    @ToJson
    fun toJson(value: SoldDatePayload) = SoldDatePayloadJson(
        start = value.start,
        end = value.end
    )
}
