/*
 * Writes each listing price into the saved-state handle as it passes, then shares the stream so
 * collectors use one upstream collection.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.listing

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.domains.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ListingPriceUseCase(
    private val listingPrice: Flow<Money>,
    private val handle: SavedStateHandle,
) {

    operator fun invoke(scope: CoroutineScope): SharedFlow<Money> {
        // The write happens before sharing, so it runs once per price. Sharing starts at the first
        // subscriber, lasts for the scope, and replays the latest price; each call builds a new
        // share.
        return listingPrice.onEach { money ->
            handle.set("KEY_LISTING_PRICE", money)
        }.shareIn(scope, SharingStarted.Lazily, 1)
    }
}
