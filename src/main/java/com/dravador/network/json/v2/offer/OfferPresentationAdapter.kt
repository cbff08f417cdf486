/*
 * Converts between OfferPresentationJson and the OfferPresentation model for Moshi. Each field is
 * handed to its own adapter, and all three adapters are injected through the constructor. fromJson
 * maps the flow type directly, substitutes ShippingFlowType.V1 when the shipping flow type is
 * absent, and leaves the banner null when it is absent. The class is an app-wide singleton
 * contributed to the JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.v2.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.OfferPresentation
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * adapter for [OfferPresentation] and [OfferPresentationJson]
 */
@SingleIn(scope = AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
class OfferPresentationAdapter
@Inject
constructor(
    private val typeAdapter: OfferFlowTypeAdapter,
    private val shippingFlowTypeAdapter: ShippingFlowTypeAdapter,
    private val shippingSavingsBannerAdapter: ShippingSavingsBannerAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: OfferPresentationJson): OfferPresentation {
        return OfferPresentation(
            flowType = typeAdapter.fromJson(json.flowType),
            shippingFlowType = json.shippingFlowType?.let { shippingFlowTypeAdapter.fromJson(it) }
                ?: ShippingFlowType.V1,
            shippingSavingsBanner = json.shippingSavingsBannerJson?.let {
                shippingSavingsBannerAdapter.fromJson(it)
            }
        )
    }

    @ToJson
    fun toJson(presentation: OfferPresentation): OfferPresentationJson {
        return OfferPresentationJson(
            flowType = typeAdapter.toJson(presentation.flowType),
            shippingFlowType = shippingFlowTypeAdapter.toJson(presentation.shippingFlowType),
            shippingSavingsBannerJson = presentation.shippingSavingsBanner?.let {
                shippingSavingsBannerAdapter.toJson(it)
            }
        )
    }
}
