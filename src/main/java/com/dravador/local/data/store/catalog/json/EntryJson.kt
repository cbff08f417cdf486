/*
 * Describes one catalog entry parsed from JSON: only id is required, display and every list
 * default to null, both flags default to false, and the nested entry lists let entries form a
 * tree.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryJson(
    val id: String,
    val display: String? = null,
    @Json(name = "listing_flow_enabled") val isListingFlowEnabled: Boolean = false,
    @Json(name = "use_sizes_for_my_size") val useSizesForMySize: Boolean = false,
    @Json(name = "child_entries") val childEntries: List<EntryJson>? = null,
    val categories: List<EntryJson>? = null,
    @Json(name = "category_features") val categoryFeatures: List<EntryJson>? = null,
    val sizes: List<SizeJson>? = null,
    @Json(name = "size_sets") val sizeSets: List<SizeSetJson>? = null,
)
