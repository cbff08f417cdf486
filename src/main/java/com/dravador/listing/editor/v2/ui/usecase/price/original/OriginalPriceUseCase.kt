/*
 * Writes each original price into the saved-state handle as it passes, then shares the stream so
 * collectors use one upstream collection.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.original

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.domains.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class OriginalPriceUseCase(
    private val originalPrice: Flow<Money>,
    private val handle: SavedStateHandle,
) {

    operator fun invoke(scope: CoroutineScope): SharedFlow<Money> {
        // The write happens before sharing, so it runs once per price. Sharing starts at the first
        // subscriber, lasts for the scope, and replays the latest price; each call builds a new
        // share.
        return originalPrice.onEach { money ->
            handle.set("KEY_ORIGINAL_PRICE", money)
        }.shareIn(scope, SharingStarted.Lazily, 1)
    }
}
