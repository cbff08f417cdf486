/*
 * Holds global features read from JSON: a list of color strings, null when absent.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalFeaturesJson(
    val color: List<String>? = null,
)
