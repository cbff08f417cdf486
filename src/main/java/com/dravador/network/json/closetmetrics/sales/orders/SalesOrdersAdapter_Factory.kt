/*
 * Supplies SalesOrdersAdapter instances. get resolves the MoneyAdapter from its Provider on every
 * call and passes it to newInstance, while create only wraps the Provider and resolves nothing.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SalesOrdersAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
) : Factory<SalesOrdersAdapter> {
  override fun `get`(): SalesOrdersAdapter = newInstance(moneyAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(moneyAdapter: Provider<MoneyAdapter>): SalesOrdersAdapter_Factory =
        SalesOrdersAdapter_Factory(moneyAdapter)

    // Builds directly from an already resolved MoneyAdapter.
    @JvmStatic
    public fun newInstance(moneyAdapter: MoneyAdapter): SalesOrdersAdapter =
        SalesOrdersAdapter(moneyAdapter)
  }
}
