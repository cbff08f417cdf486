/*
 * Dagger factory for HeaderBannerAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.presentation.banner;

import com.dravador.network.json.presentation.image.ImageIconAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderBannerAdapter_Factory implements Factory<HeaderBannerAdapter> {
  /**
   * Held as a provider so the icon adapter is looked up only when get() runs.
   */
  private final Provider<ImageIconAdapter> imageIconAdapterProvider;

  public HeaderBannerAdapter_Factory(Provider<ImageIconAdapter> imageIconAdapterProvider) {
    this.imageIconAdapterProvider = imageIconAdapterProvider;
  }

  @Override
  public HeaderBannerAdapter get() {
    // Reads the provider on every call and builds a new HeaderBannerAdapter, so any sharing of the
    // instance comes from outside this factory.
    return newInstance(imageIconAdapterProvider.get());
  }

  /**
   * Returns a new factory each time.
   */
  public static HeaderBannerAdapter_Factory create(Provider<ImageIconAdapter> imageIconAdapterProvider) {
    return new HeaderBannerAdapter_Factory(imageIconAdapterProvider);
  }

  /**
   * Builds the adapter directly from an icon adapter already in hand.
   */
  public static HeaderBannerAdapter newInstance(ImageIconAdapter imageIconAdapter) {
    return new HeaderBannerAdapter(imageIconAdapter);
  }
}
