/*
 * Whether quick listing's "list" button can be pressed: the item needs a title, a category and
 * at least one size.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import com.dravador.models.listing.catalog.Catalog
import com.dravador.ui.fragments.livestream.create.quicklist.form.InventoryFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class IsListButtonEnabledUiUseCase(
    private val title: Flow<String?>,
    private val catalog: Flow<Catalog?>,
    private val inventory: Flow<InventoryFormModel>,
) {
    operator fun invoke(): Flow<Boolean> =
        combine(title, catalog, inventory) { title, catalog, inventory ->
            !title.isNullOrBlank() && catalog != null && !inventory.sizeQuantities.isNullOrEmpty()
        }
}
