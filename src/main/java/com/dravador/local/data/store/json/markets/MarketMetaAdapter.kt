/*
 * Copies date both ways between MarketsMetaJson and MarketsMeta, so that, once registered with
 * Moshi, MarketsMeta is read and written through the MarketsMetaJson shape.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.MarketsMeta
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketMetaAdapter
    @Inject
    constructor() : JsonAdapterMarker {
        @FromJson
        fun fromJson(json: MarketsMetaJson): MarketsMeta = MarketsMeta(date = json.date)

        @ToJson
        fun toJson(data: MarketsMeta): MarketsMetaJson = MarketsMetaJson(date = data.date)
    }
