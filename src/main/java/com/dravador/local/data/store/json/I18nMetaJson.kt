/*
 * Meta of the i18n data: when it was last updated on the server, read from updated_at.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@OpenForTest
@JsonClass(generateAdapter = true)
data class I18nMetaJson(
    @Json(name = "updated_at") val date: ZonedDateTime
)
