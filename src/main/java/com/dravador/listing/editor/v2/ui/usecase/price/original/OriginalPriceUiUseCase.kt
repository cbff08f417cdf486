/*
 * Maps a stream of original prices to display text, each formatted as a whole number for the home
 * domain given at construction.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.original

import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.utils.asWholeNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OriginalPriceUiUseCase(
    private val homeDomain: Domain,
) {

    operator fun invoke(originalPrice: Flow<Money>): Flow<String?> {
        // Cold mapping: it runs once per emitted price for every collector.
        return originalPrice.map { money ->
            money?.asWholeNumber(homeDomain, false, false)
        }
    }
}
