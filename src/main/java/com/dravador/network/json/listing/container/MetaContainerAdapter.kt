/*
 * Converts the wire-level MetaContainerJson to the domain MetaContainer and back: each listing's
 * offer pricing, by listing id; a missing map stays null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.container

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.containter.MetaContainer
import com.dravador.models.listing.containter.PricingInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class MetaContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MetaContainerJson) = MetaContainer(
        pricingInfos = json.pricingInfos?.mapValues { (_, info) ->
            PricingInfo(offerAmount = info.offerAmount, earningsAmount = info.earningsAmount)
        }
    )

    @ToJson
    fun toJson(value: MetaContainer) = MetaContainerJson(
        pricingInfos = value.pricingInfos?.mapValues { (_, info) ->
            PricingInfoJson(offerAmount = info.offerAmount, earningsAmount = info.earningsAmount)
        }
    )
}
