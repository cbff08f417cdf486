/*
 * Combines the inventory and visibility flows into a QuantityUi, emitting anew whenever either
 * flow emits once both have given a value.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.Visibilities
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class QuantityUiUseCase {
    operator fun invoke(
        inventory: Flow<InventoryFormModel>,
        visibility: Flow<Visibilities>,
    ) = combine(inventory, visibility) { inventory, visibility ->
        QuantityUi(
            quantity = when (inventory.isMultiItem) {
                true -> StringResOnly(R.string.multiple)
                false -> StringResOnly(R.string.one)
                // A null isMultiItem leaves the quantity label null instead of choosing one of the
                // two texts.
                null -> null
            },
            disableEdit = visibility.disableCatalogEdit,
        )
    }
}
