/*
 * Moshi model of a size set. measurementChart may be null, and sizeChart holds rows of strings.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeSetJson(
    val id: String,
    val name: String,
    @Json(name = "measurements_chart")
    val measurementChart: MeasurementChartJson?,
    @Json(name = "size_chart")
    val sizeChart: List<List<String>>,
    @Json(name = "size_systems")
    val sizeSystems: Map<String, SizesAndSystemJson>,
    val tags: List<String>? = null
)
