/*
 * Maps each inventory form value to a pair of its status and its makeAvailableAt value.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AvailabilityUiUseCase {
    operator fun invoke(inventory: Flow<InventoryFormModel>) = inventory
        .map { it.status to it.makeAvailableAt }
}
