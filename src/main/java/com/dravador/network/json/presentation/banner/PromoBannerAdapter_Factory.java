/*
 * Builds PromoBannerAdapter objects for Dagger, each constructed with an ImageIconAdapter drawn
 * from the injected provider when get runs.
 */
package com.dravador.network.json.presentation.banner;

import com.dravador.network.json.presentation.image.ImageIconAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoBannerAdapter_Factory implements Factory<PromoBannerAdapter> {
  private final Provider<ImageIconAdapter> iconAdapterProvider;

  public PromoBannerAdapter_Factory(Provider<ImageIconAdapter> iconAdapterProvider) {
    this.iconAdapterProvider = iconAdapterProvider;
  }

  @Override
  public PromoBannerAdapter get() {
    return newInstance(iconAdapterProvider.get());
  }

  /**
   * Unlike the factories without dependencies, create returns a new factory on each call, because
   * each factory holds its own provider.
   */
  public static PromoBannerAdapter_Factory create(Provider<ImageIconAdapter> iconAdapterProvider) {
    return new PromoBannerAdapter_Factory(iconAdapterProvider);
  }

  public static PromoBannerAdapter newInstance(ImageIconAdapter iconAdapter) {
    return new PromoBannerAdapter(iconAdapter);
  }
}
