/*
 * Shares the brand flow in a caller's scope while writing each emitted value, null included, into
 * the saved state.
 */
package com.dravador.listing.editor.v2.ui.usecase.brand

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.brand.ListingBrand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class BrandUseCase(private val brand: Flow<ListingBrand?>, private val handle: SavedStateHandle) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<ListingBrand?> {
        // With Lazily, nothing reaches the handle until a first collector arrives; replay 1 hands
        // late collectors the latest brand.
        return brand
            .onEach { handle["KEY_BRAND"] = it }
            .shareIn(scope, SharingStarted.Lazily, 1)
    }
}
