/*
 * Converts the whole I18n (countries, currencies and meta) to and from its JSON form through the
 * country, currency and meta adapters; list order is kept in both directions.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.I18nDataJson
import com.dravador.local.data.store.json.I18nJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.I18n
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class I18nAdapter @Inject constructor(
    private val countryAdapter: CountryAdapter,
    private val currencyAdapter: I18nCurrencyAdapter,
    private val metaAdapter: I18nMetaAdapter,
) : JsonAdapterMarker {

    @ToJson
    fun toJson(i18n: I18n): I18nJson = I18nJson(
        data = I18nDataJson(
            countries = i18n.countries.map { countryAdapter.toJson(it) },
            currencies = i18n.currencies.map { currencyAdapter.toJson(it) },
        ),
        meta = metaAdapter.toJson(i18n.meta),
    )

    @FromJson
    fun fromJson(json: I18nJson): I18n = I18n(
        countries = json.data.countries.map { countryAdapter.fromJson(it) },
        currencies = json.data.currencies.map { currencyAdapter.fromJson(it) },
        meta = metaAdapter.fromJson(json.meta),
    )
}
