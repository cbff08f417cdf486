/*
 * Converts an offer's checkout flow between its wire enum OfferFlowTypeJson and the domain OfferFlowType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.OfferFlowType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OfferFlowTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferFlowTypeJson) = OfferFlowType.valueOf(json.name)

    @ToJson
    fun toJson(value: OfferFlowType) = OfferFlowTypeJson.valueOf(value.name)
}
