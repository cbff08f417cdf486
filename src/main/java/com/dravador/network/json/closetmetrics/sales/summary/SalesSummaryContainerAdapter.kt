/*
 * Maps a SalesSummaryContainerJson to SalesSummaries and back by sending each list element through
 * SalesSummaryAdapter. The order and size of the list are kept, and an empty list maps to an empty
 * list.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesSummaries
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SalesSummaryContainerAdapter @Inject constructor(
    private val salesSummaryAdapter: SalesSummaryAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: SalesSummaryContainerJson): SalesSummaries {
        // If any element's conversion throws, the exception escapes map and no partial
        // SalesSummaries is returned.
        return SalesSummaries(json.data.map { salesSummaryAdapter.fromJson(it) })
    }

    @ToJson
    fun toJson(summary: SalesSummaries): SalesSummaryContainerJson {
        return SalesSummaryContainerJson(summary.data.map { salesSummaryAdapter.toJson(it) })
    }
}
