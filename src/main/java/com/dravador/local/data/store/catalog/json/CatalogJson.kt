/*
 * Moshi model of the catalog JSON. global_features and colors may be absent and default to null,
 * while catalog, updated_at and size_systems are required.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogJson(
    val catalog: CatalogueJson,
    @Json(name = "updated_at") val updatedTimestamp: String,
    @Json(name = "global_features") val globalFeatures: GlobalFeaturesJson? = null,
    val colors: List<PoshColorJson>? = null,
    @Json(name = "size_systems") val sizeSystems: List<SystemInfoJson>
)
