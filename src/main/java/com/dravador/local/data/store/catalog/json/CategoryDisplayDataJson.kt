/*
 * Wraps one required category display object, stored in JSON under catalog_display.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("PropertyName")
@JsonClass(generateAdapter = true)
data class CategoryDisplayDataJson(
  @Json(name = "catalog_display")
  val categoryDomainDisplay: CategoryDisplayJson
)
