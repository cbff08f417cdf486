/*
 * Bundles a checkout state and a character sequence with the parent state's action into
 * CheckoutStateData.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PurchaseState

private fun createCheckoutStateData(
  state: CheckoutState,
  sequence: CharSequence,
  parentState: PurchaseState.CheckoutReady
) = CheckoutStateData(state, sequence, parentState.action)
