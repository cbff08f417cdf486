/*
 * Converts between InventoryListingsContainerJson, the wire form, and the
 * InventoryListingsContainer model for Moshi. In both directions the data list goes element by
 * element through InventoryListingsAdapter, keeping its order and length, and meta goes through
 * MetaAdapter. One instance is kept per AppComponent and added to the app's set of
 * JsonAdapterMarker adapters.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.inventory.InventoryListingsContainer
import com.dravador.network.json.facets.MetaAdapter
import com.dravador.network.json.facets.MetaJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(
    scope = AppComponent::class,
)
class InventoryListingsContainerAdapter @Inject constructor(
    private val inventoryListingAdapter: InventoryListingsAdapter,
    private val metaAdapter: MetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: InventoryListingsContainerJson): InventoryListingsContainer {
        // An empty data list gives an empty model list. An exception from any single element stops
        // the whole container conversion.
        val data = json.data.map { inventoryListingAdapter.fromJson(it) }
        val meta = metaAdapter.fromJson(json.meta)
        return InventoryListingsContainer(
            data = data,
            meta = meta
        )
    }

    @ToJson
    fun toJson(insights: InventoryListingsContainer): InventoryListingsContainerJson {
        // Mirrors fromJson with the same two adapters, so a container round-trips symmetrically.
        val data = insights.data.map { inventoryListingAdapter.toJson(it) }
        val meta: MetaJson = metaAdapter.toJson(insights.meta)
        return InventoryListingsContainerJson(
            data = data,
            meta = meta
        )
    }
}
