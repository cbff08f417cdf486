/*
 * Maps between the wire type EarningsJson and the model Earnings by passing the single amount
 * through MoneyAdapter in both directions. Moshi finds the FromJson and ToJson methods by their
 * annotations. The class is held as one instance per app component and contributed as a
 * JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.earnings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.earning.Earnings
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class EarningsAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
) : JsonAdapterMarker {
    /**
     * EarningsJson has already been parsed by its own adapter before this runs, so only the money
     * conversion happens here.
     */
    @FromJson
    fun fromJson(json: EarningsJson): Earnings =
        Earnings(
            amount = moneyAdapter.fromJson(json.amount),
        )

    @ToJson
    fun toJson(earnings: Earnings): EarningsJson =
        EarningsJson(
            amount = moneyAdapter.toJson(earnings.amount),
        )
}
