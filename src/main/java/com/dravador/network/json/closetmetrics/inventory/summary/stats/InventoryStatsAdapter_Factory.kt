/*
 * Builds InventoryStatsAdapter for the dependency injection graph. Each call to get() pulls a
 * MoneyAdapter from its provider and constructs a new adapter, while create and newInstance offer
 * static entry points.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class InventoryStatsAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
) : Factory<InventoryStatsAdapter> {
  override fun `get`(): InventoryStatsAdapter = newInstance(moneyAdapter.`get`())

  public companion object {
    @JvmStatic
    public fun create(moneyAdapter: Provider<MoneyAdapter>): InventoryStatsAdapter_Factory =
        InventoryStatsAdapter_Factory(moneyAdapter)

    @JvmStatic
    public fun newInstance(moneyAdapter: MoneyAdapter): InventoryStatsAdapter =
        InventoryStatsAdapter(moneyAdapter)
  }
}
