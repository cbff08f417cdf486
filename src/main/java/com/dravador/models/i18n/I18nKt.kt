/*
 * Looks up countries and currencies by code: a missing country or currency throws, while
 * getCountryOrNull returns null.
 */
@file:JvmName("I18nKt")

package com.dravador.models.i18n

fun I18n.getCountry(code: String): Country = countryMap[code]
        ?: throw CountryNotFoundException(code)

fun I18n.getCountryOrNull(code: String): Country? = countryMap[code]

fun I18n.getCurrency(code: String): Currency = currencyMap[code]
        ?: error("Currency $code not found")
