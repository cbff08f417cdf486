/*
 * The checkout type of a checkout's data: an Offer pays for an offer, an Order for an order.
 */
package com.dravador.payment.v2

import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order

fun CheckoutData.toCheckoutType(): CheckoutType {
    return when (this) {
        is Offer -> CheckoutType.Offer
        is Order -> CheckoutType.Order
    }
}
