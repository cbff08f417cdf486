/*
 * Maps each emitted brand to its canonical name for display, passing null through when no brand is
 * set.
 */
package com.dravador.listing.editor.v2.ui.usecase.brand

import com.dravador.models.listing.brand.ListingBrand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BrandUiUseCase {
    operator fun invoke(
        brand: Flow<ListingBrand?>
    ): Flow<String?> {
        return brand.map { it?.canonicalName }
    }
}
