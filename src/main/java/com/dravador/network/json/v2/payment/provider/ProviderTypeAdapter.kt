/*
 * Converts a payment provider kind between its wire enum ProviderTypeJson and the domain ProviderType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.provider

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.provider.ProviderType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ProviderTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ProviderTypeJson) = ProviderType.valueOf(json.name)

    @ToJson
    fun toJson(value: ProviderType) = ProviderTypeJson.valueOf(value.name)
}
