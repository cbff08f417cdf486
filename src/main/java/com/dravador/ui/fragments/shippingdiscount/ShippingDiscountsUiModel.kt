/*
 * Wraps a seller's shipping discounts as UI state, flagging whether the user picked them.
 */
package com.dravador.ui.fragments.shippingdiscount

import com.dravador.data_model.models.SellerShippingDiscounts

sealed class ShippingDiscountsUiModel {
    data class Success(val shippingDiscounts: SellerShippingDiscounts, val userSelected: Boolean = false) : ShippingDiscountsUiModel()
}
