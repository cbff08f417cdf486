/*
 * Wire model of ThemeCatalog, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.trends

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeCatalogJson(
    @Json(name = "departments")
    val departments: List<ThemeDepartmentJson>?
)
