/*
 * Converts the wire-level OfferCheckoutContainerJson to the domain CheckoutContainer of an offer and
 * its presentation, and back, handing each part to its adapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.OfferPresentation
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OfferCheckoutContainerAdapter @Inject constructor(
    private val offerAdapter: OfferAdapter,
    private val checkoutMetaAdapter: CheckoutMetaAdapter,
    private val offerPresentationAdapter: OfferPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferCheckoutContainerJson): CheckoutContainer<Offer, OfferPresentation> = CheckoutContainer(
        data = offerAdapter.fromJson(json.data),
        meta = checkoutMetaAdapter.fromJson(json.meta),
        presentation = offerPresentationAdapter.fromJson(json.presentation)
    )

    @ToJson
    fun toJson(value: CheckoutContainer<Offer, OfferPresentation>) = OfferCheckoutContainerJson(
        data = offerAdapter.toJson(value.data),
        meta = checkoutMetaAdapter.toJson(value.meta),
        presentation = offerPresentationAdapter.toJson(value.presentation)
    )
}
