/*
 * Converts PMCurrency to the i18n Currency and back, passing the same five fields by position in
 * matching order.
 */
@file:JvmName("PMCurrencyKt")

package com.dravador.data_model.models

import com.dravador.models.i18n.Currency

fun PMCurrency.toNew(): Currency {
    return Currency(this.currencyCode,this.symbol,this.symbolForeign,this.subunitToUnit,this.currencyName)
}

fun Currency.toOld(): PMCurrency {
    return PMCurrency(this.currencyCode,this.symbol,this.symbolForeign,this.subunitToUnit,this.currencyName)
}
