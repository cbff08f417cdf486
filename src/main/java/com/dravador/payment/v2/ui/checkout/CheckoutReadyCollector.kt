/*
 * Filters purchase states down to CheckoutReady. Only those are forwarded to the downstream
 * collector, and every other state is silently dropped.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PurchaseState

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutReadyCollector(private val downstream: FlowCollector<PurchaseState.CheckoutReady>) :
  FlowCollector<PurchaseState> {
  override suspend fun emit(value: PurchaseState) {
    if (value is PurchaseState.CheckoutReady)
      downstream.emit(value)
  }
}
