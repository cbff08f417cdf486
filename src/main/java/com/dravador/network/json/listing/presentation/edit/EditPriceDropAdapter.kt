/*
 * Converts the wire-level EditPriceDropJson to the domain EditPriceDrop and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.presentation.edit

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class EditPriceDropAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EditPriceDropJson) = EditPriceDrop(
        targetPrice = moneyAdapter.fromJson(json.targetPrice),
        footerText = json.footerText
    )

    @ToJson
    fun toJson(value: EditPriceDrop) = EditPriceDropJson(
        targetPrice = moneyAdapter.toJson(value.targetPrice),
        footerText = value.footerText
    )
}
