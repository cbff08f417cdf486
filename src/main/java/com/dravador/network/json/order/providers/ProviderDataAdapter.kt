/*
 * Maps the ProviderData model to and from ProviderDataJson field by field, so the JSON key names
 * are declared only on ProviderDataJson. The four fields are copied under the same names in both
 * directions. ProviderDataWrapperAdapter reuses this class for the nested data object.
 */
package com.dravador.network.json.order.providers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.dravador.models.payment.ProviderData
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
@OpenForTest
class ProviderDataAdapter @Inject constructor(): JsonAdapterMarker {

    /**
     * Moshi calls this when writing ProviderData, then serializes the returned ProviderDataJson
     * with that class's own adapter.
     */
    @ToJson
    fun toJson(providerData: ProviderData): ProviderDataJson {
        return ProviderDataJson(
            providerOrderId = providerData.providerOrderId,
            providerCustomerId = providerData.providerCustomerId,
            paymentProvider = providerData.paymentProvider,
            paymentMethod = providerData.paymentMethod
        )
    }

    /**
     * Moshi first parses ProviderDataJson with its adapter, so all four strings are already
     * present here.
     */
    @FromJson
    fun fromJson(json: ProviderDataJson): ProviderData {
        return ProviderData(
            providerOrderId = json.providerOrderId,
            providerCustomerId = json.providerCustomerId,
            paymentProvider = json.paymentProvider,
            paymentMethod = json.paymentMethod
        )
    }
}
