/*
 * Lists the checkout flow variants an offer can follow.
 */
package com.dravador.models.checkout

/**
 * Flow types for Offers.
 */
enum class OfferFlowType : CheckoutFlowType {
    CHECKOUT_V1,
    SHIPPING_SUMMARY,
    SHIPPING_SUMMARY_PAYMENT,
    SHIPPING_SUMMARY_SKIP_PAYMENT
}
