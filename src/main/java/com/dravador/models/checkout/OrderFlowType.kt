/*
 * Lists the checkout flow variants an order can follow.
 */
package com.dravador.models.checkout

/**
 * Flow types for Orders.
 */
enum class OrderFlowType : CheckoutFlowType {
    CHECKOUT_V1,
    SHIPPING_SUMMARY_PAYMENT,
    SHIPPING_SUMMARY_SKIP_PAYMENT,
}
