/*
 * Bundles the country list and the PMCurrency list into one value.
 */
package com.dravador.data_model.models

data class I18nData(
    val countries: List<Country>,
    val currencies: List<PMCurrency>,
)
