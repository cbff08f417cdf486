package com.dravador.models.listing.inventory

/**
 *  Capture inventory status. The name values are different from server values.
 */
enum class InventoryStatus {
    /** Inventory is available for purchase  */
    AVAILABLE,

    /** One unit is sold. This can happen only for item with a single quantity  */
    SOLD,

    /** There is no more units available. */
    SOLD_OUT,

    /** Inventory is reserved */
    RESERVED,

    /** Inventory is not for sale */
    NOT_FOR_SALE,

    /** Inventory is not yet live in the app */
    DROPPING_SOON,

    /** Inventory is part of an auction */
    IN_AUCTION
}
