/*
 * Exposes only the CheckoutReady states of an upstream purchase-state flow. Each time collect is
 * called, it collects upstream through a new CheckoutReadyCollector.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PurchaseState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CheckoutReadyFlow(private val upstream: Flow<PurchaseState>) :
  Flow<PurchaseState.CheckoutReady> {
  override suspend fun collect(collector: FlowCollector<PurchaseState.CheckoutReady>) {
    upstream.collect(CheckoutReadyCollector(collector))
  }
}
