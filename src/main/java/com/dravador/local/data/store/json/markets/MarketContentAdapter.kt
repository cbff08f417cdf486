/*
 * Converts between the MarketContent model and its MarketContentJson form when Moshi uses this
 * object as an adapter. Moshi first parses into MarketContentJson, then fromJson copies the
 * fields, and toJson does the reverse.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.MarketContent
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketContentAdapter @Inject constructor(
    private val marketContentContainerAdapter: MarketContentContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MarketContentJson): MarketContent {
        // The injected container adapter converts each data element, keeping list order and
        // length, so an empty list stays empty. count is copied as given and is not compared with
        // the list size.
        return MarketContent(
            type = json.type,
            count = json.count,
            data = json.data.map { marketContentContainerAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(data: MarketContent): MarketContentJson {
        return MarketContentJson(
            type = data.type,
            count = data.count,
            data = data.data.map { marketContentContainerAdapter.toJson(it) }
        )
    }
}
