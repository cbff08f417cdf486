/*
 * Watches catalog changes in the listing editor and decides what a category switch does to the
 * inventory's size selection. invoke folds each new catalog against the last accepted one, sends
 * dialog or inventory-update side effects through the caller's callback, and saves the accepted
 * catalog into the SavedStateHandle. resetSize loads the new category's size sets and preselects a
 * size when there is exactly one choice; otherwise it clears the sizes. Both read the inventory
 * StateFlow's value at the moment a catalog arrives.
 */
package com.dravador.listing.editor.v2.ui.usecase.catalog

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.StringResOnly
import com.dravador.db.catalog.sizes.getSizeSetMapList
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.form.available
import com.dravador.models.domains.Domain
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn

class CatalogUseCase(
    @PublishedApi internal val catalogRepository: CatalogRepository,
    private val homeDomain: Domain,
    private val catalog: StateFlow<Catalog?>,
    private val inventory: StateFlow<InventoryFormModel?>,
    private val handle: SavedStateHandle,
) {
    private var sizeResetJob: Job? = null
    /**
     * Each call builds a new chain. It is shared lazily with a replay of one, so nothing is saved
     * or reset until the first collector subscribes. runningReduce passes the first catalog
     * through untouched, so the first catalog never triggers a size reset.
     */
    public operator fun invoke(
        scope: CoroutineScope,
        onSideEffect: (SideEffect) -> Unit,
    ): SharedFlow<Catalog?> {
        // Keeps the previous catalog while the user confirms clearing sizes for a new category
        return catalog.runningReduce { previous, next ->
            val inv = inventory.value
            // previous is the last value this lambda returned, not the last raw emission, so a
            // category change that was held back is still compared against the held catalog.
            if (previous != null && next != null && inv != null) {
                val availableQty = inv.available
                val previousCategory = previous.category
                val nextCategory = next.category
                // Example: with 2 available and a switch from category A to B, the dialog is shown
                // and A stays current. With 1 or 0 available, the sizes are reset without asking.
                if (availableQty > 1 && previousCategory != nextCategory) {
                    SideEffect.UiEvent(
                        Launch.Dialog.CategoryClearSizes(
                            title = StringResOnly(R.string.warning),
                            message = StringResOnly(R.string.size_selection_warning),
                            updatedInventory = inv.copy(sizeQuantities = null),
                            selectedCatalog = next,
                            currentCatalog = previous,
                        ),
                    ).let(onSideEffect)
                    // Returning previous re-emits the old catalog and saves it to the handle, so B
                    // only takes effect if the catalog flow emits it again.
                    previous
                } else if (previousCategory != nextCategory) {
                    resetSize(scope, inv, nextCategory, onSideEffect)
                    next
                } else {
                    next
                }
            } else if (next != null && inv != null) {
                resetSize(scope, inv, next.category, onSideEffect)
                next
            } else {
                next
            }
        }.onEach { catalog ->
            handle["KEY_CATALOG"] = catalog
        }.shareIn(scope, SharingStarted.Lazily, 1)
    }

    /**
     * Starts a collection in scope and returns at once. Every emission of the repository's
     * observable sends an UpdateInventory, and a collection started by an earlier category change
     * is cancelled first.
     */
    private suspend fun resetSize(
        scope: CoroutineScope,
        inventory: InventoryFormModel,
        selectedCategory: Category,
        onSideEffect: (SideEffect) -> Unit,
    ) {
        // Keeps the size system of the first existing size, or falls back to the home domain's
        // default.
        val currentSystem = inventory.sizeQuantities?.firstOrNull()
            ?.sizeItem?.sizeSystem ?: homeDomain.defaultSizeSystem
        sizeResetJob?.cancel()
        sizeResetJob = catalogRepository.getObservableAllSizeSetsAndSizesForCategory(
            selectedCategory.id,
            currentSystem,
        ).onEach { it ->
            val sizeSets = it.getSizeSetMapList()
                .mapNotNull { model ->
                    if (model.sizes.isEmpty()) {
                        // Empty size sets are dropped first, so one filled set plus several empty
                        // ones still counts as a single set.
                        return@mapNotNull null
                    }
                    model.sizSet
                }
                .singleOrNull()?.let { singleSizeSet ->
                    catalogRepository.getAllSizesForSizeSets(
                        singleSizeSet.id,
                        currentSystem,
                    ).singleOrNull()
                }.let { singleSize ->
                    singleSize?.let {
                        // Builds a preselected entry with quantity 1, none reserved or sold, and
                        // size ref 0.
                        SizeQuantity(
                            quantityAvailable = 1,
                            quantityReserved = 0,
                            quantitySold = 0,
                            sizeRef = 0,
                            sizeSetTags = emptyList(),
                            sellerPrivateInfo = null,
                            sizeItem = SizeItem(
                                id = it.sizeId,
                                display = it.longName,
                                displayWithSizeSet = it.displayWithSetId,
                                sizeSystem = it.sizeSystem.lowercase(),
                                displayWithSizeSystem = it.displayWithSystem,
                                displayWithSizeSystemAndSet = it.displayWithSetAndSystem,
                            ),
                        )
                    }
                }

            // A null result, meaning no single set or no single size, sets sizeQuantities to null
            // and clears the sizes. The copy is made from the inventory captured when resetSize
            // was called.
            val inventoryToUpdate =
                inventory.copy(sizeQuantities = sizeSets?.let { listOf(it) })
            onSideEffect(
                SideEffect.UpdateInventory(
                    inventoryToUpdate,
                ),
            )
        }.launchIn(scope)
    }

    /**
     * All side effects reach the caller only through the onSideEffect callback passed to invoke.
     */
    public sealed class SideEffect {
        public data class UpdateInventory(
            val inventory: InventoryFormModel,
        ) : SideEffect()

        public data class UiEvent(
            val launch: Launch.Dialog.CategoryClearSizes,
        ) : SideEffect()
    }
}
