/*
 * Removes null countries from the stream and writes each remaining one into the SavedStateHandle
 * under KEY_COUNTRY_OF_ORIGIN.
 */
package com.dravador.listing.editor.v2.ui.usecase.country

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.creation.CountryOfOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class CountryOfOriginUiUseCase(
    private val countryOfOrigin: Flow<CountryOfOrigin?>,
    private val handle: SavedStateHandle) {
    /**
     * The returned flow is not shared, so each collector runs the upstream and the write again.
     */
    operator fun invoke(): Flow<CountryOfOrigin> {
        return countryOfOrigin
            .filterNotNull()
            .onEach { handle["KEY_COUNTRY_OF_ORIGIN"] = it }
    }
}
