/*
 * Converts the wire-level BuyNowActionJson to the domain BuyNowAction and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.presentation.buynow

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.presentation.buynow.BuyNowAction
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BuyNowActionAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BuyNowActionJson) = BuyNowAction(
        disabled = json.disabled
    )

    @ToJson
    fun toJson(value: BuyNowAction) = BuyNowActionJson(
        disabled = value.disabled
    )
}
