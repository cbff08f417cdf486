/*
 * Converts the wire-level AffirmJson to the domain Affirm payment method and back; every other
 * field of Affirm keeps its default (active, the fixed "affirm" payment info id, no token).
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.Affirm
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AffirmAdapter @Inject constructor(
    private val methodTypeAdapter: MethodTypeAdapter,
    private val providerTypeAdapter: ProviderTypeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AffirmJson) = Affirm(
        methodType = methodTypeAdapter.fromJson(json.methodType),
        providerType = providerTypeAdapter.fromJson(json.providerType)
    )

    @ToJson
    fun toJson(value: Affirm) = AffirmJson(
        methodType = methodTypeAdapter.toJson(value.methodType),
        providerType = providerTypeAdapter.toJson(value.providerType)
    )
}
