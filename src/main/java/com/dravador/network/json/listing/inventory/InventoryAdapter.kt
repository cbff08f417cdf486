/*
 * Converts the wire-level InventoryJson to the domain Inventory and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.inventory

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.toInventoryStatus
import com.dravador.models.listing.inventory.toServerString
import com.dravador.network.json.listing.size.SizeQuantityAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Maps an inventory between its wire and domain forms, handing each size quantity to
 * SizeQuantityAdapter and copying the timestamps, revision and flags unchanged.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class InventoryAdapter @Inject constructor(
    private val sizeQuantityAdapter: SizeQuantityAdapter
) : JsonAdapterMarker {

    /**
     * The status is built from both the status string and the multi-item flag via
     * toInventoryStatus; size quantities are converted one by one in list order, an empty list
     * staying empty, and the selected one only when present.
     */
    @FromJson
    fun fromJson(json: InventoryJson) = Inventory(
        status = json.status.toInventoryStatus(json.multiItem),
        statusChangedAt = json.statusChangedAt,
        sizeQuantityRevision = json.sizeQuantityRevision,
        multiItem = json.multiItem,
        sizeQuantities = json.sizeQuantities.map { sizeQuantityAdapter.fromJson(it) },
        selectedSizeQuantity = json.selectedSizeQuantity?.let { sizeQuantityAdapter.fromJson(it) },
        lastUnitReservedAt = json.lastUnitReservedAt,
        callerHasReserved = json.callerHasReserved
    )

    /**
     * The status goes back to a string through toServerString without the multi-item flag, which
     * is written to its own key; the size quantities and the optional selection are converted back
     * the same way as on reading.
     */
    @ToJson
    fun toJson(value: Inventory) = InventoryJson(
        status = value.status.toServerString(),
        statusChangedAt = value.statusChangedAt,
        sizeQuantityRevision = value.sizeQuantityRevision,
        multiItem = value.multiItem,
        sizeQuantities = value.sizeQuantities.map { sizeQuantityAdapter.toJson(it) },
        selectedSizeQuantity = value.selectedSizeQuantity?.let { sizeQuantityAdapter.toJson(it) },
        lastUnitReservedAt = value.lastUnitReservedAt,
        callerHasReserved = value.callerHasReserved
    )
}
