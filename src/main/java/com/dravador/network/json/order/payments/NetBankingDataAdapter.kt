/*
 * Converts the wire-level NetBankingDataJson to the domain NetBankingData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.order.payments

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.NetBankingData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NetBankingDataAdapter @Inject constructor(
    private val netBankingDatumAdapter: NetBankingDatumAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NetBankingDataJson) = NetBankingData(
        data = json.data.map { netBankingDatumAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: NetBankingData) = NetBankingDataJson(
        data = value.data.map { netBankingDatumAdapter.toJson(it) }
    )
}
