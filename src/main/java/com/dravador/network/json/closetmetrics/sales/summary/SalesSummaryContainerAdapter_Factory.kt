/*
 * Dagger factory for SalesSummaryContainerAdapter. get() asks the provider for a
 * SalesSummaryAdapter and hands it to the constructor through newInstance. The static create and
 * newInstance give Java callers a way to build the factory or the adapter directly.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import dagger.internal.Factory

import javax.inject.Provider

@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
)
public class SalesSummaryContainerAdapter_Factory : Factory<SalesSummaryContainerAdapter> {
  private val salesSummaryAdapterProvider: Provider<SalesSummaryAdapter>

  public constructor(salesSummaryAdapterProvider: Provider<SalesSummaryAdapter>) {
    this.salesSummaryAdapterProvider = salesSummaryAdapterProvider
  }

  /**
   * Resolves the provider on each call, so the SalesSummaryAdapter instance depends on how the
   * provider is bound.
   */
  override public fun get(): SalesSummaryContainerAdapter =
      newInstance(salesSummaryAdapterProvider.get())

  public companion object {
    @JvmStatic
    public
        fun create(salesSummaryAdapterProvider: Provider<SalesSummaryAdapter>):
        SalesSummaryContainerAdapter_Factory = SalesSummaryContainerAdapter_Factory(salesSummaryAdapterProvider)

    @JvmStatic
    public
        fun newInstance(salesSummaryAdapter: SalesSummaryAdapter): SalesSummaryContainerAdapter =
        SalesSummaryContainerAdapter(salesSummaryAdapter)
  }
}
