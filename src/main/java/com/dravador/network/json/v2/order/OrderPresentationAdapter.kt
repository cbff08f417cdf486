/*
 * Converts the wire-level OrderPresentationJson to the domain OrderPresentation and back. A missing
 * shipping flow type reads as V1, as for offers.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.OrderPresentation
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Holds one adapter per part of the presentation and only delegates to them. It keeps no mutable
 * state of its own.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OrderPresentationAdapter @Inject constructor(
    private val orderFlowTypeAdapter: OrderFlowTypeAdapter,
    private val shippingAddressPresentationAdapter: ShippingAddressPresentationAdapter,
    private val shippingFlowTypeAdapter: ShippingFlowTypeAdapter,
    private val shippingSavingsBannerAdapter: ShippingSavingsBannerAdapter
) : JsonAdapterMarker {

    /**
     * The flow type is required and mapped by constant name, so OrderFlowType needs a constant for
     * each OrderFlowTypeJson name or valueOf throws. The banner and shipping address are converted
     * only when present and stay null otherwise.
     */
    @FromJson
    fun fromJson(json: OrderPresentationJson) = OrderPresentation(
        flowType = orderFlowTypeAdapter.fromJson(json.flowType),
        shippingFlowType = json.shippingFlowType?.let { shippingFlowTypeAdapter.fromJson(it) } ?: ShippingFlowType.V1,
        shippingSavingsBanner = json.shippingSavingsBannerJson?.let { shippingSavingsBannerAdapter.fromJson(it) },
        shipping = json.shipping?.let { shippingAddressPresentationAdapter.fromJson(it) }
    )

    /**
     * The shipping flow type always goes through its adapter here. A V1 that was defaulted from a
     * missing key is therefore not remembered as absent and is written like any other V1.
     */
    @ToJson
    fun toJson(value: OrderPresentation) = OrderPresentationJson(
        flowType = orderFlowTypeAdapter.toJson(value.flowType),
        shippingFlowType = shippingFlowTypeAdapter.toJson(value.shippingFlowType),
        shippingSavingsBannerJson = value.shippingSavingsBanner?.let { shippingSavingsBannerAdapter.toJson(it) },
        shipping = value.shipping?.let { shippingAddressPresentationAdapter.toJson(it) }
    )
}
