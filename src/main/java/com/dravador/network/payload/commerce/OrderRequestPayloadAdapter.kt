/*
 * Converts the wire-level OrderRequestPayloadJson to the domain OrderRequestPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.OrderRequestPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderRequestPayloadAdapter @Inject constructor(
    private val orderRequestFiltersPayloadAdapter: OrderRequestFiltersPayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderRequestPayloadJson) = OrderRequestPayload(
        filters = json.filters?.let { orderRequestFiltersPayloadAdapter.fromJson(it) },
        query = json.query,
        maxId = json.maxId
    )

    @ToJson
    fun toJson(value: OrderRequestPayload) = OrderRequestPayloadJson(
        filters = value.filters?.let { orderRequestFiltersPayloadAdapter.toJson(it) },
        query = value.query,
        maxId = value.maxId
    )
}
