/*
 * Holds a listing's inventory state: overall status and when it changed, per-size quantities with
 * a revision counter, the selected size, and reservation details for the caller.
 */
package com.dravador.models.listing.inventory

import android.os.Parcelable
import com.dravador.models.listing.size.SizeQuantity
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class Inventory(
    val status: InventoryStatus,
    val statusChangedAt: ZonedDateTime,
    val sizeQuantityRevision: Int,
    val multiItem: Boolean,
    val sizeQuantities: List<SizeQuantity>,
    val selectedSizeQuantity: SizeQuantity?,
    val lastUnitReservedAt: ZonedDateTime?,
    val callerHasReserved: Boolean?
) : Parcelable
