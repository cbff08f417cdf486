/*
 * Turns the inventory form state into a shared flow that holds back a change when both values
 * carry size quantities, the new one has isMultiItem false and the old one has available above 1.
 * It asks for a dialog instead. Each value kept is written to the saved state under KEY_INVENTORY,
 * and the latest is replayed to new collectors.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import androidx.lifecycle.SavedStateHandle
import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.form.available
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn

class InventoryUseCase(
    private val inventory: StateFlow<InventoryFormModel>,
    private val handle: SavedStateHandle,
) {

    /**
     * runningReduce passes the first value through unchanged and compares each later value with
     * the last value kept, not the last one received; with SharingStarted.Lazily nothing runs or
     * is saved until the first subscriber arrives.
     */
    operator fun invoke(
        scope: CoroutineScope,
        onSideEffect: (Launch.Dialog.InventoryClearSizes) -> Unit,
    ) = inventory
        .runningReduce { prev, next ->
            val showInventoryClearSizesDialogNow = next.isMultiItem == false &&
                !next.sizeQuantities.isNullOrEmpty() &&
                !prev.sizeQuantities.isNullOrEmpty() &&
                prev.available > 1

            // Example: prev with sizes and available 3, and next with sizes and isMultiItem false,
            // shows the dialog; isMultiItem true or null never does.
            if (!showInventoryClearSizesDialogNow) {
                return@runningReduce next
            }

            // Confirming supplies the new value with its size quantities cleared. Cancelling
            // supplies the previous value.
            onSideEffect(
                Launch.Dialog.InventoryClearSizes(
                    title = StringResOnly(R.string.warning),
                    message = StringResOnly(R.string.size_selection_warning),
                    updatedInventory = next.copy(sizeQuantities = null),
                    currentInventory = prev,
                ),
            )

            // Returning prev emits and saves the earlier value again, so the held-back change
            // reaches neither the handle nor collectors.
            prev
        }
        .onEach { handle["KEY_INVENTORY"] = it }
        .shareIn(scope = scope, started = SharingStarted.Lazily, replay = 1)
}
