/*
 * Converts the wire-level OrderRequestFiltersPayloadJson to the domain OrderRequestFiltersPayload and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.OrderRequestFiltersPayload
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderRequestFiltersPayloadAdapter @Inject constructor(
    private val soldDatePayloadAdapter: SoldDatePayloadAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderRequestFiltersPayloadJson) = OrderRequestFiltersPayload(
        orderStatus = json.orderStatus,
        soldDate = json.soldDate?.let { soldDatePayloadAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: OrderRequestFiltersPayload) = OrderRequestFiltersPayloadJson(
        orderStatus = value.orderStatus,
        soldDate = value.soldDate?.let { soldDatePayloadAdapter.toJson(it) }
    )
}
