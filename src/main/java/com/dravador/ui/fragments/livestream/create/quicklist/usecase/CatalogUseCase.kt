/*
 * The quick listing's category, written back to the saved state on each change. A new category
 * clears the sizes picked for the previous one (sizes belong to a category): the inventory
 * without sizes goes to onInventoryChange.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.catalog.Catalog
import com.dravador.ui.fragments.livestream.create.quicklist.form.InventoryFormModel
import com.dravador.ui.fragments.livestream.create.quicklist.form.QuickListFormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn

class CatalogUseCase(
    private val catalog: StateFlow<Catalog?>,
    private val inventory: StateFlow<InventoryFormModel>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(
        scope: CoroutineScope,
        onInventoryChange: (InventoryFormModel) -> Unit,
    ): SharedFlow<Catalog?> =
        catalog.runningReduce { previous, next ->
            if (previous != null && previous.category != next?.category && !inventory.value.sizeQuantities.isNullOrEmpty()) {
                onInventoryChange(inventory.value.copy(sizeQuantities = null))
            }
            next
        }.onEach { handle[QuickListFormModel.KEY_CATALOG] = it }
            .shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
