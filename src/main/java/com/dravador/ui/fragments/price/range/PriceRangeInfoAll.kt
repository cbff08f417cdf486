/*
 * Carries only a selection flag, with no price range or bounds.
 */
package com.dravador.ui.fragments.price.range

data class PriceRangeInfoAll(
    val isSelected: Boolean
)
