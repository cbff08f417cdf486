/*
 * Creates AddressPresentationDetailsAdapter around a PromoBannerAdapter from the presentation
 * banner package, so the address presentation chain depends on the banner adapter through this
 * factory. The provider is stored at construction and consulted only when get runs.
 */
package com.dravador.network.json.address;

import com.dravador.network.json.presentation.banner.PromoBannerAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresentationDetailsAdapter_Factory implements Factory<AddressPresentationDetailsAdapter> {
  private final Provider<PromoBannerAdapter> promoBannerAdapterProvider;

  public AddressPresentationDetailsAdapter_Factory(
      Provider<PromoBannerAdapter> promoBannerAdapterProvider) {
    this.promoBannerAdapterProvider = promoBannerAdapterProvider;
  }

  @Override
  public AddressPresentationDetailsAdapter get() {
    // Each call resolves the banner adapter afresh and constructs a new details adapter with it.
    return newInstance(promoBannerAdapterProvider.get());
  }

  public static AddressPresentationDetailsAdapter_Factory create(
      Provider<PromoBannerAdapter> promoBannerAdapterProvider) {
    return new AddressPresentationDetailsAdapter_Factory(promoBannerAdapterProvider);
  }

  public static AddressPresentationDetailsAdapter newInstance(
      PromoBannerAdapter promoBannerAdapter) {
    return new AddressPresentationDetailsAdapter(promoBannerAdapter);
  }
}
