/*
 * Builds a SalesInsightsContainerAdapter for Dagger by taking one SalesInsightsAdapter and one
 * MetaAdapter from their providers on each get call and handing both to the constructor through
 * newInstance.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.facets.MetaAdapter

class SalesInsightsContainerAdapter_Factory(
  private val salesInsightsAdapter: javax.inject.Provider<SalesInsightsAdapter>,
  private val metaAdapter: javax.inject.Provider<MetaAdapter>
) : dagger.internal.Factory<SalesInsightsContainerAdapter> {
  /**
   * Each call asks both providers again, so whether the adapters are shared between instances
   * depends on how those providers are scoped.
   */
  public override fun `get`(): SalesInsightsContainerAdapter {
    return newInstance(salesInsightsAdapter.get(), metaAdapter.get())
  }

  public companion object {
    @JvmStatic
    public fun create(salesInsightsAdapter: javax.inject.Provider<SalesInsightsAdapter>,
        metaAdapter: javax.inject.Provider<MetaAdapter>): SalesInsightsContainerAdapter_Factory {
      return SalesInsightsContainerAdapter_Factory(salesInsightsAdapter, metaAdapter)
    }

    @JvmStatic
    public fun newInstance(salesInsightsAdapter: SalesInsightsAdapter,
        metaAdapter: MetaAdapter): SalesInsightsContainerAdapter {
      return SalesInsightsContainerAdapter(salesInsightsAdapter, metaAdapter)
    }
  }
}
