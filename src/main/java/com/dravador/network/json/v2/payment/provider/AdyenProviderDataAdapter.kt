/*
 * Converts the wire-level AdyenProviderDataJson to the domain AdyenProviderData and back.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.provider.AdyenProviderData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AdyenProviderDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AdyenProviderDataJson) = AdyenProviderData(clientKey = json.clientKey)

    @ToJson
    fun toJson(value: AdyenProviderData) = AdyenProviderDataJson(clientKey = value.clientKey)
}
