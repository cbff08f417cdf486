/*
 * The i18n data proper: every country the app knows with its address forms, and every currency.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class I18nDataJson(
    @Json(name = "countries") val countries: List<CountryJson>,
    @Json(name = "currencies") val currencies: List<CurrencyJson>
)
