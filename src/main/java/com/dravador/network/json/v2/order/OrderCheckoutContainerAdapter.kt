/*
 * Converts the wire-level OrderCheckoutContainerJson to the domain CheckoutContainer of an order and
 * its presentation, and back, handing each part to its adapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.OrderPresentation
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderCheckoutContainerAdapter @Inject constructor(
    private val orderAdapter: OrderAdapter,
    private val checkoutMetaAdapter: CheckoutMetaAdapter,
    private val orderPresentationAdapter: OrderPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OrderCheckoutContainerJson): CheckoutContainer<Order, OrderPresentation> = CheckoutContainer(
        data = orderAdapter.fromJson(json.data),
        meta = checkoutMetaAdapter.fromJson(json.meta),
        presentation = orderPresentationAdapter.fromJson(json.presentation)
    )

    @ToJson
    fun toJson(value: CheckoutContainer<Order, OrderPresentation>) = OrderCheckoutContainerJson(
        data = orderAdapter.toJson(value.data),
        meta = checkoutMetaAdapter.toJson(value.meta),
        presentation = orderPresentationAdapter.toJson(value.presentation)
    )
}
