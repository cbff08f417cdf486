/*
 * Converts the wire-level CardSummaryJson to the domain CardSummary and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.CardSummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CardSummaryAdapter @Inject constructor(
    private val methodTypeAdapter: MethodTypeAdapter,
    private val providerTypeAdapter: ProviderTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CardSummaryJson) = CardSummary(
        methodType = methodTypeAdapter.fromJson(json.methodType),
        providerTypes = json.providerTypes.map { providerTypeAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: CardSummary) = CardSummaryJson(
        methodType = methodTypeAdapter.toJson(value.methodType),
        providerTypes = value.providerTypes.map { providerTypeAdapter.toJson(it) }
    )
}
