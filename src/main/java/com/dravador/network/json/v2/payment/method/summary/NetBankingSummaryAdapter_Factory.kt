/*
 * Supplies NetBankingSummaryAdapter instances to Dagger. get() pulls one MethodTypeAdapter, one
 * ProviderTypeAdapter and one PopularBankAdapter from their providers and passes them to
 * newInstance, which calls the constructor. create only wraps the three providers, and nothing is
 * resolved until get() runs.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class NetBankingSummaryAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
  private val popularBankAdapter: Provider<PopularBankAdapter>,
) : Factory<NetBankingSummaryAdapter> {
  /**
   * Resolves each provider at call time, in constructor order. The factory keeps no instance, so
   * every call builds a new adapter.
   */
  public override fun `get`(): NetBankingSummaryAdapter = newInstance(methodTypeAdapter.get(),
      providerTypeAdapter.get(), popularBankAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      methodTypeAdapter: Provider<MethodTypeAdapter>,
      providerTypeAdapter: Provider<ProviderTypeAdapter>,
      popularBankAdapter: Provider<PopularBankAdapter>,
    ): NetBankingSummaryAdapter_Factory = NetBankingSummaryAdapter_Factory(methodTypeAdapter,
        providerTypeAdapter, popularBankAdapter)

    @JvmStatic
    public fun newInstance(
      methodTypeAdapter: MethodTypeAdapter,
      providerTypeAdapter: ProviderTypeAdapter,
      popularBankAdapter: PopularBankAdapter,
    ): NetBankingSummaryAdapter = NetBankingSummaryAdapter(methodTypeAdapter, providerTypeAdapter,
        popularBankAdapter)
  }
}
