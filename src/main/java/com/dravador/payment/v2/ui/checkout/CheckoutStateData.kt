/*
 * What the checkout screen renders from: the current checkout state, the Affirm promo text once
 * it is known, and the action the checkout was opened with.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PurchaseState

data class CheckoutStateData(
    val state: CheckoutState,
    val affirmPromo: CharSequence?,
    val action: String?
)

/**
 * Bundles a checkout state and the Affirm promo with the parent state's action.
 */
internal fun createCheckoutStateData(
  state: CheckoutState,
  sequence: CharSequence?,
  parentState: PurchaseState.CheckoutReady
) = CheckoutStateData(state, sequence, parentState.action)
