/*
 * Turns a stream of listing prices into a state flow of price-drop display states by comparing
 * each price with the edit mode's original price and a drop target rounded to whole money. Sharing
 * starts lazily, and Hide is the value until the first price arrives.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.drop

import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.models.domains.Money
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.utils.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PriceDropUiUseCase {

    operator fun invoke(
        listingPrice: Flow<Money?>,
        scope: CoroutineScope,
        mode: ListingEditor.Mode.Edit?,
    ): StateFlow<PriceDropUi> {
        val originalPrice = mode?.listing?.price
        // Rounded once, outside the map, so every emitted price is compared against the same
        // target.
        val priceDrop = mode?.priceDrop?.asTargetToWholeMoney()

        return listingPrice.map { currentPrice ->
            when {
                priceDrop == null -> PriceDropUi.Hide
                currentPrice == null -> PriceDropUi.Hide
                originalPrice == null -> PriceDropUi.Hide
                // A price raised above the original hides the drop, e.g. original 50 and current
                // 55.
                currentPrice > originalPrice -> PriceDropUi.Hide
                // Checked before the range so a price exactly at the target counts as Applied;
                // with target 40, a current price of 40 or 35 is Applied.
                currentPrice <= priceDrop.targetPrice ->
                    PriceDropUi.Applied(
                        currentPrice = currentPrice,
                        priceDrop = priceDrop,
                    )
                // With original 50 and target 40, a current price of 45 lands here as UnApplied.
                currentPrice in priceDrop.targetPrice..originalPrice ->
                    PriceDropUi.UnApplied(
                        currentPrice = currentPrice,
                        priceDrop = priceDrop,
                    )
                else -> error("We should have covered everything..")
            }
        }.stateIn(scope, SharingStarted.Lazily, PriceDropUi.Hide)
    }

    // Rounds the target price to whole money; the other fields stay as they are.
    private fun EditPriceDrop.asTargetToWholeMoney() = copy(
        targetPrice = targetPrice.round(),
    )
}
