/*
 * Maps UpiSummaryJson to the UpiSummary model and back by handing each field to an injected
 * adapter. The method type goes over as a single value, provider types element by element in their
 * original order, and the apps object as a whole. The @FromJson and @ToJson methods make this a
 * Moshi adapter-methods object. It is contributed to AppComponent's multibinding and scoped to one
 * instance per component.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.UpiSummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UpiSummaryAdapter
    @Inject constructor(
        private val methodTypeAdapter: MethodTypeAdapter,
        private val providerTypeAdapter: ProviderTypeAdapter,
        private val upiAppsAdapter: UpiAppsAdapter
    ): JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UpiSummaryJson): UpiSummary {
       // An empty provider list maps to an empty list, since map keeps the list's size.
       return UpiSummary (
            methodType = methodTypeAdapter.fromJson(json.methodType),
            providerTypes = json.providerTypes.map {providerTypeAdapter.fromJson(it)},
            apps = upiAppsAdapter.fromJson(json.apps)
        )
    }

    @ToJson
    fun toJson(summary: UpiSummary): UpiSummaryJson {
        return UpiSummaryJson (
            methodType = methodTypeAdapter.toJson(summary.methodType),
            providerTypes = summary.providerTypes.map {providerTypeAdapter.toJson(it)},
            apps = upiAppsAdapter.toJson(summary.apps)

        )
    }
}
