/*
 * Describes the top-level JSON document: a list of markets under data, plus presentation and meta
 * objects, all three required and non-null.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.inject.Inject

/**
 * Container class to hold Markets List
 */

@JsonClass(generateAdapter = true)
data class MarketsContainerJson
    @Inject
    constructor(
        @Json(name = "data") val data: List<MarketJson>,
        @Json(name = "presentation") val presentation: MarketsPresentationJson,
        @Json(name = "meta") val meta: MarketsMetaJson,
    )
