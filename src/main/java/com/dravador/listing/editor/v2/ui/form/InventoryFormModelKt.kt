/*
 * Totals available and sold quantities across all sizes, giving 0 when there are no sizes, and
 * counts auctioned items as available.
 */
@file:JvmName("InventoryFormModelKt")

package com.dravador.listing.editor.v2.ui.form

import com.dravador.models.listing.inventory.InventoryStatus

val InventoryFormModel.available: Int
    get() = sizeQuantities?.sumOf { it.quantityAvailable } ?: 0
val InventoryFormModel.sold: Int
    get() = sizeQuantities?.sumOf { it.quantitySold } ?: 0

val InventoryFormModel.isAvailable: Boolean
    get() = status == InventoryStatus.AVAILABLE || status == InventoryStatus.IN_AUCTION
