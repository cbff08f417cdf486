/*
 * Dagger factory for PayPalSummaryAdapter. get() resolves the MethodTypeAdapter and
 * ProviderTypeAdapter providers and passes them to newInstance, which calls the @Inject
 * constructor.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class PayPalSummaryAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
) : Factory<PayPalSummaryAdapter> {
  /**
   * Each call builds a new adapter, because this factory caches nothing.
   */
  public override fun `get`(): PayPalSummaryAdapter = newInstance(methodTypeAdapter.get(),
      providerTypeAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      methodTypeAdapter: Provider<MethodTypeAdapter>,
      providerTypeAdapter: Provider<ProviderTypeAdapter>,
    ): PayPalSummaryAdapter_Factory = PayPalSummaryAdapter_Factory(methodTypeAdapter,
        providerTypeAdapter)

    // The parameters follow the order of the adapter's @Inject constructor.
    @JvmStatic
    public fun newInstance(
      methodTypeAdapter: MethodTypeAdapter,
      providerTypeAdapter: ProviderTypeAdapter,
    ): PayPalSummaryAdapter = PayPalSummaryAdapter(methodTypeAdapter, providerTypeAdapter)
  }
}
