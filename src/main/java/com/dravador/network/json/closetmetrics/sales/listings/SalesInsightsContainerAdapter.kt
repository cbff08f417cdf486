/*
 * Maps the list response SalesInsightsContainerJson to SalesInsightsContainer and back. Every
 * entry of data is converted with SalesInsightsAdapter, and the optional meta is converted with
 * MetaAdapter.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.Meta
import com.dravador.models.closetmetrics.sales.SalesInsights
import com.dravador.models.closetmetrics.sales.SalesInsightsContainer
import com.dravador.network.json.facets.MetaAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Scoped to AppComponent and contributed to its JsonAdapterMarker set, like the
 * SalesInsightsAdapter it depends on.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SalesInsightsContainerAdapter @Inject constructor(
    private val salesInsightsAdapter: SalesInsightsAdapter,
    private val metaAdapter: MetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SalesInsightsContainerJson): SalesInsightsContainer {
        return SalesInsightsContainer(
            data = json.data.map { salesInsightsAdapter.fromJson(it) },
            meta = json.meta?.let { metaAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(insights: SalesInsightsContainer): SalesInsightsContainerJson {
        return SalesInsightsContainerJson(
            data = insights.data.map { salesInsightsAdapter.toJson(it) },
            meta = insights.meta?.let { metaAdapter.toJson(it) }
        )
    }
}
