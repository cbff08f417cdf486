/*
 * Dagger factory for UpiSummaryAdapter. It holds one provider for each of the three constructor
 * dependencies. On get() it resolves them and passes them to newInstance, which calls the
 * constructor directly, so both entry points build the adapter the same way.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class UpiSummaryAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
  private val upiAppsAdapter: Provider<UpiAppsAdapter>,
) : Factory<UpiSummaryAdapter> {

  override fun get(): UpiSummaryAdapter {
    // Each call resolves all three providers again and returns a new adapter, so single-instance
    // behaviour does not come from this factory.
    return newInstance(methodTypeAdapter.get(), providerTypeAdapter.get(), upiAppsAdapter.get())
  }

  public companion object {
    @JvmStatic
    public fun create(methodTypeAdapter: Provider<MethodTypeAdapter>,
        providerTypeAdapter: Provider<ProviderTypeAdapter>,
        upiAppsAdapter: Provider<UpiAppsAdapter>): UpiSummaryAdapter_Factory {
      return UpiSummaryAdapter_Factory(methodTypeAdapter, providerTypeAdapter, upiAppsAdapter)
    }

    @JvmStatic
    public fun newInstance(methodTypeAdapter: MethodTypeAdapter,
        providerTypeAdapter: ProviderTypeAdapter, upiAppsAdapter: UpiAppsAdapter): UpiSummaryAdapter {
      return UpiSummaryAdapter(methodTypeAdapter, providerTypeAdapter, upiAppsAdapter)
    }
  }
}
