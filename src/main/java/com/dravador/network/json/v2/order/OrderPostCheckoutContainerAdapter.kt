/*
 * Converts the wire-level OrderPostCheckoutContainerJson to the domain PostCheckoutContainer of an
 * order and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.PostCheckoutContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderPostCheckoutContainerAdapter @Inject constructor(
    private val orderAdapter: OrderAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderPostCheckoutContainerJson): PostCheckoutContainer<Order> =
        PostCheckoutContainer(data = orderAdapter.fromJson(json.data))

    @ToJson
    fun toJson(value: PostCheckoutContainer<Order>) = OrderPostCheckoutContainerJson(
        data = orderAdapter.toJson(value.data)
    )
}
