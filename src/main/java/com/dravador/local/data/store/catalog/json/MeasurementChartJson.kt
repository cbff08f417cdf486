/*
 * Holds measurement tables as lists of string rows; the size-system table comes from the JSON key
 * "size_systems".
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeasurementChartJson(
  val inches: List<List<String>>,
  val centimeters: List<List<String>>,
  @Json(name = "size_systems")val measurementSizeSystem: List<List<String>>
)
