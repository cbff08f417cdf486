/*
 * The external connections entry of the session store: the linked accounts (data) and the sharing
 * settings.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class ExternalConnectionsWrapperJson(
    @Json(name = "data") val data: ExternalConnectionDetailsJson,
    @Json(name = "settings") val settings: ExternalConnectionSettingsJson
)
