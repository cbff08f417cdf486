/*
 * Builds OfferPresentationAdapter instances for Dagger, holding one Provider for each of the
 * adapter's three dependencies. create only wraps the providers. newInstance calls the injected
 * constructor with ready values, and get feeds newInstance from the providers.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter

import dagger.internal.Factory

import javax.inject.Provider

class OfferPresentationAdapter_Factory(
  private val typeAdapter: Provider<OfferFlowTypeAdapter>,
  private val shippingFlowTypeAdapter: Provider<ShippingFlowTypeAdapter>,
  private val shippingSavingsBannerAdapter: Provider<ShippingSavingsBannerAdapter>,
) : Factory<OfferPresentationAdapter> {
  /**
   * Every call resolves all three providers in constructor order and constructs a new adapter,
   * since nothing is cached in this class.
   */
  override fun get(): OfferPresentationAdapter = newInstance(typeAdapter.get(),
      shippingFlowTypeAdapter.get(), shippingSavingsBannerAdapter.get())

  companion object {
    @JvmStatic
    fun create(typeAdapter: Provider<OfferFlowTypeAdapter>,
        shippingFlowTypeAdapter: Provider<ShippingFlowTypeAdapter>,
        shippingSavingsBannerAdapter: Provider<ShippingSavingsBannerAdapter>):
        OfferPresentationAdapter_Factory = OfferPresentationAdapter_Factory(typeAdapter,
        shippingFlowTypeAdapter, shippingSavingsBannerAdapter)

    @JvmStatic
    fun newInstance(typeAdapter: OfferFlowTypeAdapter,
        shippingFlowTypeAdapter: ShippingFlowTypeAdapter,
        shippingSavingsBannerAdapter: ShippingSavingsBannerAdapter): OfferPresentationAdapter =
        OfferPresentationAdapter(typeAdapter, shippingFlowTypeAdapter,
        shippingSavingsBannerAdapter)
  }
}
