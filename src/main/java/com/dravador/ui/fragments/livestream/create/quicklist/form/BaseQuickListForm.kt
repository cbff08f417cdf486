/*
 * What the quick listing form takes: the category, the inventory (sizes), the draft listing the
 * server made for it, and the title. QuickListViewModel implements it by handing each value to
 * its QuickListFormModel.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.form

import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.quick.QuickListingSummary

interface BaseQuickListForm {
    fun setCatalog(catalog: Catalog?)
    fun setInventory(inventory: InventoryFormModel)
    fun setQuickListingSummary(quickListingSummary: QuickListingSummary?)
    fun setTitle(title: String?)
}
