/*
 * Supplies SalesOrdersContainerAdapter instances by resolving the SalesOrdersAdapter Provider on
 * each get call and handing the result to newInstance. create only stores the Provider.
 */
package com.dravador.network.json.closetmetrics.sales.orders

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SalesOrdersContainerAdapter_Factory(
  private val salesOrdersAdapter: Provider<SalesOrdersAdapter>,
) : Factory<SalesOrdersContainerAdapter> {
  override fun `get`(): SalesOrdersContainerAdapter = newInstance(salesOrdersAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(salesOrdersAdapter: Provider<SalesOrdersAdapter>):
        SalesOrdersContainerAdapter_Factory = SalesOrdersContainerAdapter_Factory(salesOrdersAdapter)

    // Bypasses the Provider when a SalesOrdersAdapter is already at hand.
    @JvmStatic
    public fun newInstance(salesOrdersAdapter: SalesOrdersAdapter): SalesOrdersContainerAdapter =
        SalesOrdersContainerAdapter(salesOrdersAdapter)
  }
}
