/*
 * Sealed set of one-off UI events for the checkout address flow, so a when can cover each case:
 * return checkout data, open a URL, cancel, or confirm an address.
 */
package com.dravador.payment.v2.ui.checkout.address

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.checkout.CheckoutData

sealed interface CheckoutAddressLaunch : UiEvent {
    data class PassSuccess(val checkoutData: CheckoutData) : CheckoutAddressLaunch
    data class OTPPage(val url: String) : CheckoutAddressLaunch
    object Cancel : CheckoutAddressLaunch
    data class AddressConfirmation(val result: AddressCheckerResults) : CheckoutAddressLaunch
}
