/*
 * Maps one market content container between its JSON form and the MarketContentContainer model,
 * copying id and the nullable dynamic flag unchanged in both directions. It holds no state, and
 * MarketContentAdapter calls it once per list element.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.MarketContentContainer
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketContentContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MarketContentContainerJson): MarketContentContainer {
        return MarketContentContainer(
            id = json.id,
            dynamic = json.dynamic
        )
    }

    @ToJson
    fun toJson(data: MarketContentContainer): MarketContentContainerJson {
        return MarketContentContainerJson(
            id = data.id,
            dynamic = data.dynamic
        )
    }
}
