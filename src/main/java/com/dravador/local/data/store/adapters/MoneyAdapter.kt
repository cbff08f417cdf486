/*
 * Converts an amount in the domains JSON to the domain Money and back. The currency code is looked
 * up in the stored i18n data, so the amount carries the full Currency (symbol, fraction digits).
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.json.MoneyJson
import com.dravador.models.domains.Money
import com.dravador.models.i18n.getCurrency
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal
import javax.inject.Inject

@LocalDataScope
class MoneyAdapter @Inject constructor(
    private val i18nStore: I18nStore,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MoneyJson): Money =
        Money(value = BigDecimal(json.value), currency = i18nStore.i18n.getCurrency(json.currencyCode))

    @ToJson
    fun toJson(money: Money): MoneyJson = MoneyJson(
        value = money.value.toPlainString(),
        currencyCode = money.currency.currencyCode,
        currencySymbol = money.currency.symbol,
    )
}
