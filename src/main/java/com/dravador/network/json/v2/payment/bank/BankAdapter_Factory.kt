/*
 * Dagger factory for BankAdapter, which has no dependencies: create returns this object, and get
 * delegates to newInstance, which constructs a fresh adapter on every call.
 */
package com.dravador.network.json.v2.payment.bank

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object BankAdapter_Factory : Factory<BankAdapter> {
  override fun get(): BankAdapter {
    return newInstance()
  }

  @JvmStatic
  public fun create(): BankAdapter_Factory = this

  @JvmStatic
  public fun newInstance(): BankAdapter = BankAdapter()
}
