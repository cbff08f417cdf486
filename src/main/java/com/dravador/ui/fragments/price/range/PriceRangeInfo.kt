/*
 * Pairs one price range with a flag saying whether it is selected.
 */
package com.dravador.ui.fragments.price.range

import com.dravador.data_model.models.price.PriceRange

data class PriceRangeInfo(
    val priceRange: PriceRange,
    val isSelected: Boolean
)
