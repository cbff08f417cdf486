/*
 * Converts inventory between the two Inventory models in both directions, field by field. Nested
 * size quantities go through their own toOld and toNew, and timestamps go through the shared
 * datetime string helpers.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.local.data.store.adapters.common.getDatetimeStr
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.inventory.toInventoryStatus
import com.dravador.models.listing.inventory.toServerString

/**
 * A null callerHasReserved becomes false, while lastUnitReservedAt and selectedSizeQuantity stay
 * null when absent. Size quantities are mapped into a new ArrayList.
 */
fun com.dravador.models.listing.inventory.Inventory.toOld(): Inventory {
    return Inventory(
        status = status.toServerString(),
        status_changed_at = statusChangedAt.getDatetimeStr(),
        last_unit_reserved_at = lastUnitReservedAt?.getDatetimeStr(),
        caller_has_reserved = callerHasReserved ?: false,
        multi_item = multiItem,
        size_quantities = sizeQuantities.mapTo(ArrayList()) { it.toOld() },
        selected_size_quantity = selectedSizeQuantity?.toOld(),
        size_quantity_revision = sizeQuantityRevision,
        selected_variants = callerHasReserved ?: false
    )
}

/**
 * The status string is parsed with multi_item passed alongside it. A null size_quantities list
 * becomes an empty list, so the new model never receives null there.
 */
fun Inventory.toNew(): com.dravador.models.listing.inventory.Inventory {
    return com.dravador.models.listing.inventory.Inventory(
        status = status.toInventoryStatus(multi_item),
        statusChangedAt = status_changed_at.toZoneDateTime(),
        sizeQuantityRevision = size_quantity_revision,
        multiItem = multi_item,
        sizeQuantities = size_quantities?.map { it.toNew() } ?: emptyList(),
        selectedSizeQuantity = selected_size_quantity?.toNew(),
        lastUnitReservedAt = last_unit_reserved_at?.toZoneDateTime(),
        callerHasReserved = caller_has_reserved
    )
}
