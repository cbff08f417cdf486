/*
 * Dagger factory for SalesSummaryAdapter. get() pulls a MoneyAdapter from the provider and passes
 * it to the constructor through newInstance. The static create and newInstance let Java callers
 * build the factory or the adapter directly.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.dravador.network.json.money.MoneyAdapter

import dagger.internal.Factory

import javax.inject.Provider

@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
)
public class SalesSummaryAdapter_Factory : Factory<SalesSummaryAdapter> {
  private val moneyAdapterProvider: Provider<MoneyAdapter>

  public constructor(moneyAdapterProvider: Provider<MoneyAdapter>) {
    this.moneyAdapterProvider = moneyAdapterProvider
  }

  /**
   * Builds a new adapter on every call, and nothing in this factory caches the result.
   */
  override public fun get(): SalesSummaryAdapter =
      newInstance(moneyAdapterProvider.get())

  public companion object {
    @JvmStatic
    public fun create(moneyAdapterProvider: Provider<MoneyAdapter>): SalesSummaryAdapter_Factory
        = SalesSummaryAdapter_Factory(moneyAdapterProvider)

    @JvmStatic
    public fun newInstance(moneyAdapter: MoneyAdapter): SalesSummaryAdapter =
        SalesSummaryAdapter(moneyAdapter)
  }
}
