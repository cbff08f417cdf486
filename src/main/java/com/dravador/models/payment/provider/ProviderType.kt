/*
 * The payment provider that processes a payment method or a checkout.
 */
package com.dravador.models.payment.provider

enum class ProviderType {
    Adyen,
    Affirm,
    BrainTree,
    Razorpay,
    Unknown
}
