/*
 * Thrown when the i18n metadata has no country of the given code.
 */
package com.dravador.models.i18n

class CountryNotFoundException(countryCode: String) : IllegalStateException("$countryCode Country Not found")
