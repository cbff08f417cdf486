/*
 * Converts between the wire-level VenmoSummaryJson and the domain VenmoSummary in both directions.
 * It hands the method type to MethodTypeAdapter and each provider entry to ProviderTypeAdapter.
 * Instances are contributed into AppComponent's set of JsonAdapterMarker bindings and scoped one
 * per component.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.VenmoSummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class VenmoSummaryAdapter @Inject constructor(
    private val methodTypeAdapter: MethodTypeAdapter,
    private val providerTypeAdapter: ProviderTypeAdapter
) : JsonAdapterMarker {
    /**
     * map keeps provider order one-to-one, so an empty list stays empty.
     */
    @FromJson fun fromJson(json: VenmoSummaryJson): VenmoSummary = VenmoSummary(
        methodTypeAdapter.fromJson(json.methodType),
        json.providerTypes.map { providerTypeAdapter.fromJson(it) }
    )

    @ToJson fun toJson(summary: VenmoSummary): VenmoSummaryJson = VenmoSummaryJson(
        methodTypeAdapter.toJson(summary.methodType),
        summary.providerTypes.map { providerTypeAdapter.toJson(it) }
    )
}
