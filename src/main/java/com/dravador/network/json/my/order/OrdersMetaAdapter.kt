/*
 * Converts the wire-level OrdersMetaJson to the domain OrdersMeta and back: the next page's mark.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.OrdersMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrdersMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrdersMetaJson) = OrdersMeta(nextMaxId = json.nextMaxId)

    @ToJson
    fun toJson(value: OrdersMeta) = OrdersMetaJson(nextMaxId = value.nextMaxId)
}
