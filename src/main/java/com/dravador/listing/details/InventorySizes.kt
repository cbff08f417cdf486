/*
 * The size the details screen buys, offers on or preselects for a listing: the first of its
 * sizes, else the size the caller picked. A listing without any size throws.
 */
package com.dravador.listing.details

import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.inner_models.Inventory

val Inventory.firstSize: SizeQuantity
    get() = requireNotNull(size_quantities?.firstOrNull() ?: selected_size_quantity) {
        "The listing's inventory holds no size."
    }
