/*
 * Prefixes a non-empty number with the country code and a space after stripping any existing
 * prefix, e.g. code "+1": "+15551234" gives "+1 5551234".
 */
package com.dravador.utils

import com.dravador.models.i18n.Country

fun String.formatPhoneNumber(country: Country): String {
    return if (isNotEmpty()) {
        val countryCode = country.phoneCountryCode
        "$countryCode ${removePrefix(countryCode)}"
    } else {
        this
    }
}
