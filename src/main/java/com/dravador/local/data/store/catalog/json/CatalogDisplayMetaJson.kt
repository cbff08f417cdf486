/*
 * Metadata of the catalog display JSON, mapping the updated_at field to a ZonedDateTime date.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CatalogDisplayMetaJson(
    @Json(name = "updated_at") val date: ZonedDateTime
)
