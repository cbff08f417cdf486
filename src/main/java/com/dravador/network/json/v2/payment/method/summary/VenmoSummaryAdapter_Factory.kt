/*
 * Builds VenmoSummaryAdapter instances from two Providers. Each call to get resolves both
 * Providers and passes the results to newInstance. This factory caches nothing itself, so each get
 * builds a new adapter.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

class VenmoSummaryAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>
) : Factory<VenmoSummaryAdapter> {
  override fun `get`(): VenmoSummaryAdapter =
      newInstance(methodTypeAdapter.get(), providerTypeAdapter.get())

  public companion object {
    // Only stores the Providers, and nothing is resolved until get runs.
    @JvmStatic
    public fun create(methodTypeAdapter: Provider<MethodTypeAdapter>,
        providerTypeAdapter: Provider<ProviderTypeAdapter>): VenmoSummaryAdapter_Factory =
        VenmoSummaryAdapter_Factory(methodTypeAdapter, providerTypeAdapter)

    // Takes dependencies that are already resolved, for callers holding instances rather than
    // Providers.
    @JvmStatic
    public fun newInstance(methodTypeAdapter: MethodTypeAdapter, providerTypeAdapter:
        ProviderTypeAdapter): VenmoSummaryAdapter = VenmoSummaryAdapter(methodTypeAdapter,
        providerTypeAdapter)
  }
}
