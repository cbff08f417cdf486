/*
 * Declares the events the shipping discounts screen can receive: a loading state, opening the
 * discount page with the loaded discounts, or an error.
 */
package com.dravador.ui.fragments.shippingdiscount

import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.SellerShippingDiscounts

sealed class ShippingDiscountsUiEvent : UiEvent {
    data class Loading(
        val show: Boolean = false,
        val asBlocker: Boolean = false,
    ) : ShippingDiscountsUiEvent()

    data class LaunchDiscountPage(
        val discounts: SellerShippingDiscounts,
    ) : ShippingDiscountsUiEvent()

    data class Error(
        val showDialog: Boolean = false,
    ) : ShippingDiscountsUiEvent()
}
