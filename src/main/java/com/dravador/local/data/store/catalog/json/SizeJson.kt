/*
 * Moshi model for one size entry: nine fields, keyed in JSON by the snake_case names in the
 * annotations, all non-null, so a missing or null value fails parsing.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi codegen for a generated adapter, SizeJsonJsonAdapter below.
 */
@JsonClass(generateAdapter = true)
data class SizeJson(
    val id: String,
    @Json(name = "short")
    val shortName: String,
    @Json(name = "long")
    val longName: String,
    @Json(name = "display_with_size_set")
    val displayWithSizeSet: String,
    val display: String,
    @Json(name= "display_with_size_system")
    val displayWithSystem: String,
    @Json(name= "display_with_system_and_set")
    val displayWithSetAndSystem: String,
    @Json(name= "equivalent_sizes")
    val equivalentSizes: Map<String, List<String>>,
    @Json(name="size_system")
    val sizeSystem: String
)
