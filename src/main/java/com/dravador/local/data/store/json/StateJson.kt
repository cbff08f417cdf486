/*
 * One state or province of a country in the i18n JSON: its code and the name shown for it.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class StateJson(
    @Json(name = "code") val code: String,
    @Json(name = "display_name") val displayName: String
)
