/*
 * Derives unit totals and whether a listing can be bought from an Inventory.
 */
package com.dravador.models.listing.inventory

/**
 * Sums over every size, so an empty sizeQuantities list yields 0.
 */
val Inventory.available get() = sizeQuantities.sumOf { it.quantityAvailable }
val Inventory.sold get() = sizeQuantities.sumOf { it.quantitySold }
/**
 * The caller's own reservation counts as available whatever the status, while a null
 * callerHasReserved counts as false.
 */
val Inventory.isAvailable get() = status == InventoryStatus.AVAILABLE || status == InventoryStatus.IN_AUCTION || callerHasReserved == true
/**
 * Only an available listing can be bought now; one in auction is bid on instead.
 */
val Inventory.availableForPurchase get() = status == InventoryStatus.AVAILABLE
