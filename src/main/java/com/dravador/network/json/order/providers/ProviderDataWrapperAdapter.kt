/*
 * Converts ProviderDataWrapper to and from ProviderDataWrapperJson. It delegates the nested data
 * field to the injected ProviderDataAdapter, so both directions share one field mapping.
 */
package com.dravador.network.json.order.providers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.dravador.models.payment.ProviderDataWrapper
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
@OpenForTest
class ProviderDataWrapperAdapter @Inject constructor(
    private val providerDataAdapter : ProviderDataAdapter
): JsonAdapterMarker {

    /**
     * The wrapped model is converted first, and Moshi then writes the result under the data key.
     */
    @ToJson
    fun toJson(providerDataWrapper: ProviderDataWrapper): ProviderDataWrapperJson {
        return ProviderDataWrapperJson(
            data = providerDataAdapter.toJson(providerDataWrapper.data)
        )
    }

    /**
     * json.data has already been parsed as ProviderDataJson, so only the model conversion remains.
     */
    @FromJson
    fun fromJson(json: ProviderDataWrapperJson): ProviderDataWrapper {
        return ProviderDataWrapper(providerDataAdapter.fromJson(json.data))
    }
}
