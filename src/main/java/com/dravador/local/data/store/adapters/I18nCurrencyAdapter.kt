/*
 * Converts an i18n Currency to and from its JSON form, the five fields copied one to one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.CurrencyJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.Currency
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Moshi finds the two conversion methods by their annotations and parameter types. They must stay
 * mirror images, so that a Currency written out and read back carries the same five values.
 */
@LocalDataScope
@OpenForTest
class I18nCurrencyAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Moshi calls this whenever a Currency is written. run makes the currency the receiver, so the
     * bare names below read its properties.
     */
    @ToJson
    fun toJson(currency: Currency): CurrencyJson = currency.run {
        CurrencyJson(
            currencyCode = currencyCode,
            symbol = symbol,
            symbolForeign = symbolForeign,
            subunitToUnit = subunitToUnit,
            currencyName = currencyName,
        )
    }

    /**
     * Moshi calls this when the stored JSON holds a currency. Nothing is checked or defaulted
     * here, so whatever the CurrencyJson holds reaches the Currency constructor as is.
     */
    @FromJson
    fun fromJson(json: CurrencyJson): Currency = json.run {
        // Inside run, the bare names are the CurrencyJson's properties, not the adapter's.
        Currency(
            currencyCode = currencyCode,
            symbol = symbol,
            symbolForeign = symbolForeign,
            subunitToUnit = subunitToUnit,
            currencyName = currencyName,
        )
    }
}
