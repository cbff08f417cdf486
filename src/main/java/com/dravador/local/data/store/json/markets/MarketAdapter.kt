/*
 * Maps a market between its stored JSON form and the Market model for Moshi, one field to one
 * field. The only rename is depts on the JSON side, which becomes departments on the model.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.Market
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketAdapter @Inject constructor() : JsonAdapterMarker {
    /**
     * Moshi picks this up through the FromJson and ToJson pair, and MarketContainerAdapter also
     * calls it directly for each market in a container's list.
     */
    @FromJson
    fun fromJson(json: MarketJson): Market =
        Market(
            id = json.id,
            enabled = json.enabled,
            displayName = json.displayName,
            loadingName = json.loadingName,
            shortDisplayName = json.shortDisplayName,
            imgUrlSmall = json.imgUrlSmall,
            imgUrlLarge = json.imgUrlLarge,
            departments = json.depts,
            isAuthorized = json.isAuthorized,
            supportedDomains = json.supportedDomains
        )

    @ToJson
    fun toJson(data: Market): MarketJson =
        MarketJson(
            id = data.id,
            enabled = data.enabled,
            displayName = data.displayName,
            loadingName = data.loadingName,
            shortDisplayName = data.shortDisplayName,
            imgUrlSmall = data.imgUrlSmall,
            imgUrlLarge = data.imgUrlLarge,
            depts = data.departments,
            isAuthorized = data.isAuthorized,
            supportedDomains = data.supportedDomains
        )
}
