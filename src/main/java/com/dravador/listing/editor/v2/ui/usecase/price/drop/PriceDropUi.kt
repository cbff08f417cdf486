/*
 * Defines the states the editor can show for a price drop: hidden, or applied or unapplied, each
 * carrying the current price and the drop.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.drop

import com.dravador.models.domains.Money
import com.dravador.models.listing.presentation.edit.EditPriceDrop

sealed class PriceDropUi {
    object Hide : PriceDropUi()
    data class Applied(val currentPrice: Money, val priceDrop: EditPriceDrop) : PriceDropUi()
    data class UnApplied(val currentPrice: Money, val priceDrop: EditPriceDrop) : PriceDropUi()
}
