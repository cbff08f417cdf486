/*
 * Converts between the domain MarketsPresentation and its JSON form MarketsPresentationJson,
 * passing each group to ExperiencePresentationGroupAdapter. Moshi calls the annotated methods, so
 * MarketsPresentation is read and written through the MarketsPresentationJson adapter.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.ExperiencePresentationGroup
import com.dravador.models.markets.MarketsPresentation
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class MarketsPresentationAdapter @Inject constructor(
    private val experiencePresentationGroupAdapter: ExperiencePresentationGroupAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MarketsPresentationJson): MarketsPresentation {
        return MarketsPresentation(
            groups = json.groups.map {
                experiencePresentationGroupAdapter.fromJson(it)
            },
        )
    }

    @ToJson
    fun toJson(data: MarketsPresentation): MarketsPresentationJson {
        return MarketsPresentationJson(
            groups = data.groups.map { group: ExperiencePresentationGroup ->
                experiencePresentationGroupAdapter.toJson(group)
            },
        )
    }
}
