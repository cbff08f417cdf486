/*
 * Converts between server status strings and InventoryStatus in both directions. The mapping is
 * lossy: "sold_out" parses to SOLD_OUT or SOLD depending on multiItem, and both map back to
 * "sold_out". A round trip therefore keeps the server string, but it keeps the enum only when the
 * same multiItem is passed.
 */
package com.dravador.models.listing.inventory

import com.dravador.models.listing.inventory.InventoryStatus.AVAILABLE
import com.dravador.models.listing.inventory.InventoryStatus.DROPPING_SOON
import com.dravador.models.listing.inventory.InventoryStatus.IN_AUCTION
import com.dravador.models.listing.inventory.InventoryStatus.NOT_FOR_SALE
import com.dravador.models.listing.inventory.InventoryStatus.RESERVED
import com.dravador.models.listing.inventory.InventoryStatus.SOLD
import com.dravador.models.listing.inventory.InventoryStatus.SOLD_OUT

/**
 * Any unknown string, including one in a different case, falls back to AVAILABLE and never throws.
 */
fun String.toInventoryStatus(multiItem: Boolean) = when {
    this == "available" -> AVAILABLE
    // This branch must come before the plain sold_out branch: ("sold_out", true) gives SOLD_OUT
    // and ("sold_out", false) gives SOLD.
    this == "sold_out" && multiItem -> SOLD_OUT
    this == "sold_out" -> SOLD
    this == "not_for_sale" -> NOT_FOR_SALE
    this == "coming_soon" -> DROPPING_SOON
    this == "not_available" -> RESERVED
    this == "in_auction" -> IN_AUCTION
    else -> AVAILABLE
}

/**
 * The when is exhaustive over the enum, so adding a status requires a new branch here.
 */
fun InventoryStatus.toServerString() = when (this) {
    AVAILABLE -> "available"
    SOLD, SOLD_OUT -> "sold_out"
    RESERVED -> "not_available"
    NOT_FOR_SALE -> "not_for_sale"
    DROPPING_SOON -> "coming_soon"
    IN_AUCTION -> "in_auction"
}
