/*
 * The screens the pre-checkout step asks its host to open: the phone verification page, the
 * choice among the address checker's suggestions, the card form, the address form, and the
 * shipping options.
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.address.AddressCheckerResults
import com.dravador.payment.v2.ui.card.CardFormMode
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressMode
import com.dravador.shipping.shippingoption.ShippingOptionFragment

sealed interface PreCheckoutLaunch : UiEvent {
    data class OTPPage(val url: String) : PreCheckoutLaunch

    data class AddressConfirmation(val result: AddressCheckerResults) : PreCheckoutLaunch

    data class Payment(val mode: CardFormMode) : PreCheckoutLaunch

    data class AddAddress(val mode: CheckoutAddressMode) : PreCheckoutLaunch

    data class SelectShippingOption(val pageInfo: ShippingOptionFragment.PageInfo) : PreCheckoutLaunch
}
