/*
 * Converts the container JSON, which holds a list of inventory summaries, into
 * InventorySummaryContainer and back, as an app-wide adapter registered through multibinding. Each
 * element is delegated to InventorySummaryAdapter, so per-summary conversion, including money,
 * lives in one place.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventorySummaryContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class InventorySummaryContainerAdapter @Inject constructor(
    private val inventorySummaryAdapter: InventorySummaryAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: InventorySummaryContainerJson): InventorySummaryContainer {
        // map keeps the list's order and size, and an empty data list yields an empty container.
        val allSummaries = json.data.map {
            inventorySummaryAdapter.fromJson(it)
        }
        return InventorySummaryContainer(allSummaries)
    }

    @ToJson
    fun toJson(summary: InventorySummaryContainer): InventorySummaryContainerJson {
        // The same element-by-element delegation, in reverse.
        val allSummaries = summary.data.map {
            inventorySummaryAdapter.toJson(it)
        }
        return InventorySummaryContainerJson(allSummaries)
    }
}
