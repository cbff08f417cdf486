/*
 * The quick listing's inventory (its sizes), written back to the saved state on each change and
 * shared with the latest value replayed.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.ui.fragments.livestream.create.quicklist.form.InventoryFormModel
import com.dravador.ui.fragments.livestream.create.quicklist.form.QuickListFormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class InventoryUseCase(
    private val inventory: Flow<InventoryFormModel>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<InventoryFormModel> =
        inventory.onEach { handle[QuickListFormModel.KEY_INVENTORY] = it }
            .shareIn(scope, SharingStarted.Eagerly, replay = 1)
}
