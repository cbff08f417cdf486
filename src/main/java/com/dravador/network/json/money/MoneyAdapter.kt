/*
 * Converts the wire-level MoneyJson to the domain Money and back. The currency code is looked up
 * in the stored i18n data, so an amount carries the full Currency (symbol, fraction digits).
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.money

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.domains.Money
import com.dravador.models.i18n.getCurrency
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class MoneyAdapter @Inject constructor(
    private val i18nStore: I18nStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MoneyJson) = Money(
        value = json.value,
        currency = i18nStore.i18n.getCurrency(json.currencyCode)
    )

    @ToJson
    fun toJson(value: Money) = MoneyJson(
        value = value.value,
        currencyCode = value.currency.currencyCode
    )
}
