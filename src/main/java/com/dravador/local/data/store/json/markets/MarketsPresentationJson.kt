/*
 * Holds the JSON key groups as a list of experience presentation groups.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketsPresentationJson(
    @Json(name = "groups") val groups: List<ExperiencePresentationGroupJson>,
)
