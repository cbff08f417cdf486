/*
 * Wire model of QueryAndFacetFiltersPayload, one field for each field of the domain model, under
 * its snake_case key.
 */
package com.dravador.network.json.payloads.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable list of strings, so none of the ten keys is required. A missing key
 * and an explicit JSON null both give null, while an empty array gives an empty list, which is a
 * different value from null. Keys other than these ten are skipped when read.
 */
@JsonClass(generateAdapter = true)
data class QueryAndFacetFiltersPayloadJson(
    @Json(name = "brand")
    val brand: List<String>?,
    @Json(name = "category")
    val category: List<String>?,
    @Json(name = "sub_category")
    val subCategory: List<String>?,
    @Json(name = "color")
    val color: List<String>?,
    @Json(name = "condition")
    val condition: List<String>?,
    @Json(name = "availability")
    val availability: List<String>?,
    @Json(name = "event")
    val event: List<String>?,
    @Json(name = "creator_id")
    val creatorId: List<String>?,
    @Json(name = "department")
    val department: List<String>?,
    @Json(name = "selected_suggestions")
    val selectedSuggestions: List<String>?
)
