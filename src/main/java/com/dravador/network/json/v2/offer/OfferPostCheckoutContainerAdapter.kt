/*
 * Converts the wire-level OfferPostCheckoutContainerJson to the domain PostCheckoutContainer of an
 * offer and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.PostCheckoutContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OfferPostCheckoutContainerAdapter @Inject constructor(
    private val offerAdapter: OfferAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferPostCheckoutContainerJson): PostCheckoutContainer<Offer> =
        PostCheckoutContainer(data = offerAdapter.fromJson(json.data))

    @ToJson
    fun toJson(value: PostCheckoutContainer<Offer>) = OfferPostCheckoutContainerJson(
        data = offerAdapter.toJson(value.data)
    )
}
