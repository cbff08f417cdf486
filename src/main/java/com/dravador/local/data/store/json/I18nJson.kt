/*
 * The i18n document as the app stores it: the data (countries and currencies) and its meta, like
 * DomainsJson.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class I18nJson(
    @Json(name = "data") val data: I18nDataJson,
    @Json(name = "meta") val meta: I18nMetaJson
)
