/*
 * Holds the locale that dates and times are formatted in: the device's default until a market
 * handler sets the locale of the chosen market.
 */
package com.dravador.time

import java.util.Locale

class LocaleProvider {
    var locale: Locale = Locale.getDefault()
}
