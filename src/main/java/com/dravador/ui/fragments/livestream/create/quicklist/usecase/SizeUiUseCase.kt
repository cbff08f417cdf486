/*
 * The quick listing's sizes as the form shows them: each picked size's display, with its
 * quantity when more than one is available, joined by commas; null while none is picked.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.Strings
import com.dravador.ui.fragments.livestream.create.quicklist.form.InventoryFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SizeUiUseCase {
    operator fun invoke(inventory: Flow<InventoryFormModel>): Flow<Format?> =
        inventory.map { model ->
            model.sizeQuantities?.takeIf { it.isNotEmpty() }?.let { sizes ->
                Strings(
                    sizes.map { size ->
                        StringOnly(
                            if (size.quantityAvailable > 1) "${size.sizeItem.display} (${size.quantityAvailable})"
                            else size.sizeItem.display
                        )
                    },
                    StringOnly(", ")
                )
            }
        }
}
