/*
 * Converts between PotentialEarningsJson and the model PotentialEarnings by passing its two money
 * fields, the offer amount and the earnings amount, through the same MoneyAdapter in each
 * direction. Moshi uses the annotated methods. The class is one instance per app component and is
 * contributed as a JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.earnings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.earning.PotentialEarnings
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class PotentialEarningsAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
) : JsonAdapterMarker {
    /**
     * Each model field is filled from the JSON field of the same name, so a new field needs a
     * matching line here and in toJson.
     */
    @FromJson
    fun fromJson(json: PotentialEarningsJson): PotentialEarnings =
        PotentialEarnings(
            potentialOfferAmount = moneyAdapter.fromJson(json.potentialOfferAmount),
            potentialEarningsAmount = moneyAdapter.fromJson(json.potentialEarningsAmount),
        )

    /**
     * This is the exact inverse of fromJson: the same two fields go back through
     * MoneyAdapter.toJson.
     */
    @ToJson
    fun toJson(earnings: PotentialEarnings): PotentialEarningsJson =
        PotentialEarningsJson(
            potentialOfferAmount = moneyAdapter.toJson(earnings.potentialOfferAmount),
            potentialEarningsAmount = moneyAdapter.toJson(earnings.potentialEarningsAmount),
        )
}
