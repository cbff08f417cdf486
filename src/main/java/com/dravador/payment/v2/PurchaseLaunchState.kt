/*
 * Picks the checkout screen a created or fetched order or offer opens in. An inline flow opens
 * inline checkout. Otherwise a buyer with no saved payment method goes through pre-checkout (which
 * requires an empty method list), one with no shipping address picks an address first, and the
 * rest open full-screen checkout. The first usable saved method comes preselected.
 */
package com.dravador.payment.v2

import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.payment.method.Unknown
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.toSelectedPayment

internal fun launchState(
    container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    from: String,
    inlineFlow: Boolean,
    action: String?
): PurchaseState {
    val paymentMethods = container.meta.paymentMethods
    val savedPayment: SelectedPayment? =
        paymentMethods.firstOrNull { it !is Unknown }?.toSelectedPayment()
    return when {
        inlineFlow -> PurchaseState.LaunchInline(container, savedPayment, from, action)
        paymentMethods.isEmpty() -> PurchaseState.LaunchPreCheckout(container, from, action)
        container.data.shippingAddress == null -> PurchaseState.LaunchCheckoutAddress(container, from, action)
        else -> PurchaseState.LaunchFullScreenCheckout(container, savedPayment, from, action)
    }
}
