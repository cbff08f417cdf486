/*
 * A Dagger factory that builds InventorySummaryAdapter, taking its MoneyAdapter from a Provider.
 */
package com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.network.json.money.MoneyAdapter

import dagger.internal.Factory

import javax.inject.Provider

public class InventorySummaryAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
) : Factory<InventorySummaryAdapter> {
  /**
   * The provider is resolved on each call, when the adapter is constructed.
   */
  public override fun `get`(): InventorySummaryAdapter = newInstance(moneyAdapter.get())

  public companion object {
    // create wraps a provider, while newInstance builds directly from a MoneyAdapter that is
    // already resolved.
    @JvmStatic
    public fun create(moneyAdapter: Provider<MoneyAdapter>): InventorySummaryAdapter_Factory =
        InventorySummaryAdapter_Factory(moneyAdapter)

    @JvmStatic
    public fun newInstance(moneyAdapter: MoneyAdapter): InventorySummaryAdapter =
        InventorySummaryAdapter(moneyAdapter)
  }
}
