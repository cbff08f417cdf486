/*
 * Moshi model of the catalog display JSON: category display entries keyed by string, plus
 * metadata.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogDisplayJson(
    val data: Map<String, CategoryDisplayDataJson>,
    val meta: CatalogDisplayMetaJson
)
