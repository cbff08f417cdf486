/*
 * What a checkout pays for: an order (buying at the listed price) or an offer (paying for an offer
 * made to the seller). Razorpay creates its provider data against one or the other.
 */
package com.dravador.payment.v2

enum class CheckoutType {
    Offer,
    Order
}
