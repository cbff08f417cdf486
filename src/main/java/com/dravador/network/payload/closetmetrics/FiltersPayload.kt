/*
 * Filters of a closet insights request: the department or the category the figures are narrowed
 * to.
 */
package com.dravador.network.payload.closetmetrics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersPayload(
    @Json(name = "department_id")
    val departmentId: String?,
    @Json(name = "category_id")
    val categoryId: String?
)
