/*
 * Wire model of an inventory for Moshi, with the keys, types and nullability that
 * InventoryJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.listing.inventory

import com.dravador.network.json.listing.size.SizeQuantityJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi's generated adapter rejects a missing or null value for the five non-null keys, while the
 * selected size, the last reservation time and the caller flag may be missing. Moshi has no
 * built-in ZonedDateTime adapter, so the two timestamps need one registered on the app's Moshi.
 */
@JsonClass(generateAdapter = true)
data class InventoryJson(
    @Json(name = "status")
    val status: String,
    @Json(name = "status_changed_at")
    val statusChangedAt: ZonedDateTime,
    @Json(name = "size_quantity_revision")
    val sizeQuantityRevision: Int,
    @Json(name = "multi_item")
    val multiItem: Boolean,
    @Json(name = "size_quantities")
    val sizeQuantities: List<SizeQuantityJson>,
    @Json(name = "selected_size_quantity")
    val selectedSizeQuantity: SizeQuantityJson?,
    @Json(name = "last_unit_reserved_at")
    val lastUnitReservedAt: ZonedDateTime?,
    @Json(name = "caller_has_reserved")
    val callerHasReserved: Boolean?
)
