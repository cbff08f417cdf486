/*
 * Converts the wire-level OfferDataJson to the domain OfferData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.offer.OfferData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OfferDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferDataJson) = OfferData(
        offerId = json.offerId,
        targetUrl = json.targetUrl,
        initActor = json.initActor,
        target = json.target
    )

    @ToJson
    fun toJson(value: OfferData) = OfferDataJson(
        offerId = value.offerId,
        targetUrl = value.targetUrl,
        initActor = value.initActor,
        target = value.target
    )
}
