/*
 * Builds GooglePaySummaryAdapter for dependency injection from providers of its two delegate
 * adapters.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

class GooglePaySummaryAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
) : Factory<GooglePaySummaryAdapter> {
  /**
   * Each call resolves both providers and constructs a new adapter through newInstance.
   */
  override fun `get`(): GooglePaySummaryAdapter =
    newInstance(methodTypeAdapter.`get`(), providerTypeAdapter.`get`())

  public companion object {
    // Only stores the providers and does not resolve them until get() is called.
    @JvmStatic
    fun create(
      methodTypeAdapter: Provider<MethodTypeAdapter>,
      providerTypeAdapter: Provider<ProviderTypeAdapter>,
    ): GooglePaySummaryAdapter_Factory = GooglePaySummaryAdapter_Factory(methodTypeAdapter,
        providerTypeAdapter)

    // Lets callers build the adapter directly from instances they already hold.
    @JvmStatic
    fun newInstance(
      methodTypeAdapter: MethodTypeAdapter,
      providerTypeAdapter: ProviderTypeAdapter,
    ): GooglePaySummaryAdapter = GooglePaySummaryAdapter(methodTypeAdapter, providerTypeAdapter)
  }
}
