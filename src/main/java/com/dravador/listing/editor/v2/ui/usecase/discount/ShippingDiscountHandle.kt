/*
 * Keeps the selected shipping discount in the editor's saved state, under the key the form model
 * reads it back from, so the selection survives process death.
 */
package com.dravador.listing.editor.v2.ui.usecase.discount

import androidx.lifecycle.SavedStateHandle
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.models.discount.seller.SellerShippingDiscount

internal fun onShippingDiscountEach(handle: SavedStateHandle): suspend (SellerShippingDiscount?) -> Unit =
    { discount -> handle[ListingEditor.KEY_SHIPPING_DISCOUNT] = discount }
