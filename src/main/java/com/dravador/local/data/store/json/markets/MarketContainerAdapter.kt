/*
 * Converts a markets container between its JSON and model forms. Each market in the list goes
 * through MarketAdapter, and the presentation and meta parts go to their own adapters.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.MarketsContainer
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketContainerAdapter @Inject constructor(
    private val marketAdapter: MarketAdapter,
    private val marketsPresentationAdapter: MarketsPresentationAdapter,
    private val marketMetaAdapter: MarketMetaAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: MarketsContainerJson): MarketsContainer =
        MarketsContainer(
            data = json.data.map { marketAdapter.fromJson(it) },
            presentation = marketsPresentationAdapter.fromJson(json.presentation),
            meta = marketMetaAdapter.fromJson(json.meta)
        )

    @ToJson
    fun toJson(data: MarketsContainer): MarketsContainerJson =
        MarketsContainerJson(
            data = data.data.map { marketAdapter.toJson(it) },
            presentation = marketsPresentationAdapter.toJson(data.presentation),
            meta = marketMetaAdapter.toJson(data.meta)
        )
}
