/*
 * Converts the wire-level NetBankingDatumJson to the domain NetBankingDatum and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.order.payments

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.NetBankingDatum
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NetBankingDatumAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NetBankingDatumJson) = NetBankingDatum(
        bankId = json.bankId,
        bankName = json.bankName,
        bankLogo = json.bankLogo,
        bankLabel = json.bankLabel,
        isPopular = json.isPopular ?: false
    )

    @ToJson
    fun toJson(value: NetBankingDatum) = NetBankingDatumJson(
        bankId = value.bankId,
        bankName = value.bankName,
        bankLogo = value.bankLogo,
        bankLabel = value.bankLabel,
        isPopular = value.isPopular
    )
}
