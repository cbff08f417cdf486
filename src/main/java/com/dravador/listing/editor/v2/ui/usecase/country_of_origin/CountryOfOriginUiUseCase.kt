/*
 * Passes on each non-null country of origin and stores it in the saved state handle as it goes by.
 */
package com.dravador.listing.editor.v2.ui.usecase.country_of_origin

import androidx.lifecycle.SavedStateHandle
import com.dravador.models.listing.creation.CountryOfOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class CountryOfOriginUiUseCase(
    private val countryOfOrigin: Flow<CountryOfOrigin?>,
    private val handle: SavedStateHandle,
) {

    /**
     * Values are only written while the returned flow is collected, and a null emission leaves the
     * stored value unchanged.
     */
    operator fun invoke(): Flow<CountryOfOrigin> = countryOfOrigin.filterNotNull().onEach {
        handle["KEY_COUNTRY_OF_ORIGIN"] = it
    }
}
