/*
 * The kind of a saved or selected payment method.
 */
package com.dravador.models.payment.method

enum class MethodType {
    Affirm,
    Card,
    GooglePay,
    NetBanking,
    PayPal,
    Upi,
    Venmo,
    Unknown
}
