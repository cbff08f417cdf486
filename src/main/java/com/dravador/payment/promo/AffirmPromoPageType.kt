/*
 * The kind of page a buy-now-pay-later (Affirm) promotion is asked for: the cart-style payment
 * method list or the checkout's payment step.
 */
package com.dravador.payment.promo

enum class AffirmPromoPageType {
    Cart,
    Payment
}
