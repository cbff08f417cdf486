/*
 * Maps between EarningsResponseJson and EarningsResponse by converting the nested data through
 * EarningsAdapter. The conversion therefore runs from response to earnings to money. The class is
 * one instance per app component, contributed as a JsonAdapterMarker multibinding, and Moshi calls
 * its annotated methods.
 */
package com.dravador.network.json.earnings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.earning.EarningsResponse
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class EarningsResponseAdapter @Inject constructor(
    private val earningsAdapter: EarningsAdapter,
) : JsonAdapterMarker {
    /**
     * The injected EarningsAdapter is called directly, not looked up through Moshi.
     */
    @FromJson
    fun fromJson(json: EarningsResponseJson): EarningsResponse =
        EarningsResponse(
            data = earningsAdapter.fromJson(json.data),
        )

    @ToJson
    fun toJson(response: EarningsResponse): EarningsResponseJson =
        EarningsResponseJson(
            data = earningsAdapter.toJson(response.data),
        )
}
