/*
 * Maps each inventory form state to the size field's hint, hint suffix and displayed amount,
 * emitting one SizeUi per upstream emission. Multi-item listings show sold and available counts,
 * while single-item listings show the first size's display text.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.form.available
import com.dravador.listing.editor.v2.ui.form.sold
import com.dravador.models.domains.Domain
import com.dravador.models.listing.size.getDisplayWithSizeSet
import com.dravador.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class SizeUiUseCase(
    private val homeDomain: Domain,
    private val viewingDomain: Domain,
) {
    operator fun invoke(inventory: Flow<InventoryFormModel>): Flow<SizeUi> {
        return inventory.map {
            Timber.d("Inventory current: $it")
            // Only an explicit true selects the multi-item branch, so a null isMultiItem is
            // handled as a single item.
            val ui = if (it.isMultiItem == true) {
                // A null or empty size list leaves amount null, so no counts show. Otherwise the
                // ignored lambda parameter means sold and available are read from the whole form
                // model, not the list.
                val amount = it.sizeQuantities?.takeIf { it.isNotEmpty() }?.let { _ ->
                    StringResArgs(R.string.sold_and_available, *arrayOf(it.sold, it.available))
                }
                SizeUi(
                    hint = StringResOnly(R.string.sizes_and_availability_hint),
                    suffixedHint = StringResOnly(R.string.sizes_and_availability_hint_suffix),
                    size = amount
                )
            } else {
                // Only the first size entry is shown; any later entries are ignored here.
                val quantity = it.sizeQuantities?.firstOrNull()
                // A null quantity or null display text leaves amount null.
                val size = quantity?.getDisplayWithSizeSet(homeDomain, viewingDomain)?.let { StringOnly(it) }
                SizeUi(
                    hint = StringResOnly(R.string.size_hint),
                    suffixedHint = StringResOnly(R.string.size_hint_suffix),
                    size = size
                )
            }
            ui
        }
    }
}
