/*
 * The quick listing form: title, category and inventory, each a state flow starting from the
 * saved state (the use cases write changes back), and the draft listing the server created for
 * it. toCreationPayload turns the form into the update the listing is saved with.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.form

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.quick.QuickListingSummary
import com.dravador.network.payload.catalog.CatalogPayload
import com.dravador.network.payload.listing.QuickListCreationPayload
import com.dravador.network.payload.listing.QuickListInventoryPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuickListFormModel(private val handle: SavedStateHandle) {

    private val _title = MutableStateFlow<String?>(handle[KEY_TITLE])
    val title: StateFlow<String?> = _title.asStateFlow()

    private val _catalog = MutableStateFlow<Catalog?>(handle[KEY_CATALOG])
    val catalog: StateFlow<Catalog?> = _catalog.asStateFlow()

    private val _inventory = MutableStateFlow(handle[KEY_INVENTORY] ?: InventoryFormModel())
    val inventory: StateFlow<InventoryFormModel> = _inventory.asStateFlow()

    private val _quickListing = MutableStateFlow<QuickListingSummary?>(handle[KEY_QUICK_LISTING])
    val quickListing: StateFlow<QuickListingSummary?> = _quickListing.asStateFlow()

    fun isEmpty(): Boolean =
        _title.value.isNullOrBlank() && _catalog.value == null && _inventory.value.sizeQuantities.isNullOrEmpty()

    fun setTitle(title: String?) {
        _title.value = title
    }

    fun setCatalog(catalog: Catalog?) {
        _catalog.value = catalog
    }

    fun setInventory(inventory: InventoryFormModel) {
        _inventory.value = inventory
    }

    fun setQuickListingSummary(quickListingSummary: QuickListingSummary?) {
        _quickListing.value = quickListingSummary
        // Kept here directly: no use case stands behind the draft listing.
        handle[KEY_QUICK_LISTING] = quickListingSummary
    }

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_CATALOG = "KEY_CATALOG"
        const val KEY_INVENTORY = "KEY_INVENTORY"
        const val KEY_QUICK_LISTING = "KEY_QUICK_LISTING"
    }
}

fun QuickListFormModel.toCreationPayload(): QuickListCreationPayload {
    val catalog = catalog.value
    return QuickListCreationPayload(
        title = title.value,
        catalog = catalog?.let {
            CatalogPayload(
                departmentId = it.department.id,
                categoryId = it.category.id,
                subcategoryIds = it.subcategories?.map { subcategory -> subcategory.id } ?: emptyList(),
            )
        },
        inventory = QuickListInventoryPayload(inventory.value.sizeQuantities.orEmpty()),
    )
}
