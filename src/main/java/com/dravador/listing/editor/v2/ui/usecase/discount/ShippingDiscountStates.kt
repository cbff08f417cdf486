/*
 * Defines the states a shipping discount lookup can report, from a disabled feature or missing
 * inputs through loading to fetched discounts or an error.
 */
package com.dravador.listing.editor.v2.ui.usecase.discount

import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.models.discount.seller.SellerShippingDiscounts

sealed class ShippingDiscountStates {
    object NotEnabled : ShippingDiscountStates()

    object EmptyListingPrice : ShippingDiscountStates()

    object MissingListingId : ShippingDiscountStates()

    object Loading : ShippingDiscountStates()

    data class Success(val discounts: SellerShippingDiscounts) : ShippingDiscountStates()

    /**
     * The message defaults to one fixed string resource, so callers can emit Error() without
     * supplying text.
     */
    data class Error(val message: StringResOnly = StringResOnly(R.string.error_shipping_discounts)) : ShippingDiscountStates()
}
