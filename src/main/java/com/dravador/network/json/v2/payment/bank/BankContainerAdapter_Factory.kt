/*
 * Dagger factory that builds BankContainerAdapter from a Provider of BankAdapter; create wraps the
 * provider, and newInstance takes a ready adapter.
 */
package com.dravador.network.json.v2.payment.bank

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class BankContainerAdapter_Factory(
  private val adapter: Provider<BankAdapter>
) : Factory<BankContainerAdapter> {
  /**
   * Each get reads the provider again, so whether the BankAdapter is shared depends on the
   * provider's scoping, not on this factory.
   */
  override fun get(): BankContainerAdapter = newInstance(adapter.get())

  public companion object {
    @JvmStatic
    public fun create(adapter: Provider<BankAdapter>): BankContainerAdapter_Factory =
        BankContainerAdapter_Factory(adapter)

    @JvmStatic
    public fun newInstance(adapter: BankAdapter): BankContainerAdapter =
        BankContainerAdapter(adapter)
  }
}
